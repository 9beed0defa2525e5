/*
 * A title bar built in code as a RelativeLayout with a left icon, a centred title and right-hand
 * text. The constructor creates the three children, positions them at sizes converted from dp, and
 * then fills them from the leftIcon, titleText and rightText layout attributes. After that,
 * callers can change the icon, the title and the right text, and attach click listeners to the
 * icon and the right text.
 */
package com.zj.neibu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zj.neibu.R;

/**
 * 标题栏:左边图标、中间标题、右边文字,可在布局中用 leftIcon、titleText、rightText 设置
 */
public class TitleBarView extends RelativeLayout {

    private ImageView iv_left;
    private TextView tv_title;
    private TextView tv_right;

    public TitleBarView(Context context) {
        // Passes null attributes, so every styled value comes back unset and the children start
        // empty.
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Example: at screen density 2, dp(12) gives 24 pixels of padding and dp(48) gives 96
        // pixels.
        int padding = dp(12);
        setMinimumHeight(dp(48));

        iv_left = new ImageView(context);
        iv_left.setPadding(padding, padding, padding, padding);
        // A 48dp square minus 12dp of padding on each side leaves 24dp for the icon.
        LayoutParams leftParams = new LayoutParams(dp(48), dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(iv_left, leftParams);

        tv_title = new TextView(context);
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not in the space between the icon and the right text, so a
        // long title can overlap them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tv_title, titleParams);

        tv_right = new TextView(context);
        tv_right.setTextColor(Color.WHITE);
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_right.setGravity(Gravity.CENTER);
        tv_right.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tv_right, rightParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        // A missing leftIcon yields resource id 0, which leaves the icon empty.
        iv_left.setImageResource(a.getResourceId(R.styleable.TitleBarView_leftIcon, 0));
        tv_title.setText(a.getString(R.styleable.TitleBarView_titleText));
        tv_right.setText(a.getString(R.styleable.TitleBarView_rightText));
        a.recycle();
    }

    private int dp(int value) {
        // Converts dp to pixels for the current display and truncates the result; for example, 12
        // at density 1.5 gives 18.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void initLeftTitleBar(int leftIcon, String title, OnClickListener listener) {
        iv_left.setImageResource(leftIcon);
        tv_title.setText(title);
        setLeftListener(listener);
    }

    public void setLeftListener(OnClickListener listener) {
        iv_left.setOnClickListener(listener);
    }

    public void setRightListener(OnClickListener listener) {
        tv_right.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
    }

    public String getRightText() {
        // Returns an empty string when no right text is set, because TextView stores a null text
        // as empty.
        return tv_right.getText().toString();
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_right() {
        return tv_right;
    }
}
