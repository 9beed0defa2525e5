/*
 * Holds a fixed icon resource value, a name and a type given to the constructor. It has no
 * setters, and it is Serializable so an instance can travel in a Bundle or Intent.
 */
package com.zj.neibu.home.beans;

import java.io.Serializable;

public class HomeFragmentInfo implements Serializable {
    private int imgUrl;//图标
    private String name;
    private int type;//1 所有员工可用,2 管理人员可用

    public HomeFragmentInfo(int imgUrl, String name, int type) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.type = type;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
