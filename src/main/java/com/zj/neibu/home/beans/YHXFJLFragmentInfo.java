/*
 * Holds one user row of a consumption-record list: a user id, a nickname and a phone number, all
 * plain strings with getters and setters and no checks.
 */
package com.zj.neibu.home.beans;

public class YHXFJLFragmentInfo {
    private String userid;
    private String nickname;
    private String phone;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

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
}
