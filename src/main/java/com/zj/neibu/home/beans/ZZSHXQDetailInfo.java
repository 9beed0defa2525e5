/*
 * Holds a single String, img1, with a plain getter and setter.
 */
package com.zj.neibu.home.beans;

public class ZZSHXQDetailInfo {
    private String img1;

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }
}
