package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for MarqueeView's MarqueeFactory (com.gongwen.marqueen), which no registry here serves:
 * makes the view of one marquee item from its data.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);
}
