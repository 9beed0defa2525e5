/*
 * Holds one row's nickname, phone and creation date, which XZYHActivityAdapter reads through the
 * getters. It has bean-style setters and an implicit no-argument constructor.
 */
package com.zj.neibu.home.beans;

/**
 * 我邀请的用户
 */
public class ClientTriefInfo {
    private String nickname;//用户昵称
    private String phone;
    /**
     * Kept as the raw string; nothing here parses or checks it.
     */
    private String createdate;//注册时间

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
}
