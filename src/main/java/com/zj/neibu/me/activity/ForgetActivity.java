/*
 * Displays the activity_forget layout and nothing more; it extends AppCompatActivity directly
 * rather than BaseActivity.
 */
package com.zj.neibu.me.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zj.neibu.R;

public class ForgetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
    }
}
