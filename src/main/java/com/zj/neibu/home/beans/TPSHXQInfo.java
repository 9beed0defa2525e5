/*
 * Wraps a single image file name in one field with a getter and setter.
 */
package com.zj.neibu.home.beans;

public class TPSHXQInfo {
    private String img;//图片文件名

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
