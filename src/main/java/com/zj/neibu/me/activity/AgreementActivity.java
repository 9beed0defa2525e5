/*
 * Shows the agreement screen that is opened from a link on the login screen; the title bar's left
 * button closes it.
 */
package com.zj.neibu.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.view.TitleBarView;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must come after setContentView so the title bar exists to be found, and before
        // init, which uses titleBarView.
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9, false);
        init();
    }


    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
