package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnSelectListener: the chosen entry of a list popup.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
