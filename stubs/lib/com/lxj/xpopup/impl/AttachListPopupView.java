/*
 * Builds one TextView per entry in a vertical layout inside an untitled, transparent dialog that
 * an outside touch closes. show() puts the window's top-left corner at the anchor's screen left
 * and bottom edge. A tap dismisses the dialog before calling the listener with the entry's index
 * and text.
 */
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's AttachListPopupView: a list of texts shown in a dialog just below the view it
 * is attached to; choosing one closes it and reports the choice.
 */
public class AttachListPopupView extends LinearLayout {

    private final View atView;
    private final Dialog dialog;

    public AttachListPopupView(Context context, View atView, boolean hasShadowBg, String[] data,
                               final OnSelectListener listener) {
        super(context);
        this.atView = atView;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            final TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextSize(15);
            item.setPadding(48, 24, 48, 24);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelect(position, item.getText().toString());
                    }
                }
            });
            addView(item);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!hasShadowBg) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public AttachListPopupView show() {
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        params.y = location[1] + atView.getHeight();
        dialog.getWindow().setAttributes(params);
        dialog.show();
        return this;
    }

    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }
}
