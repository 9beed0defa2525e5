/*
 * Carries one user's profile for display: id, avatar, name, nickname, phone, registration time and
 * address. Every field is a String with a plain getter and setter. No value is checked or
 * converted, so null or empty values pass through unchanged to whatever shows them.
 */
package com.zj.neibu.home.beans;

public class UserAllInfo {
    private String sysid;//用户id
    private String photo;
    private String name;
    private String nickname;
    private String phone;
    /**
     * Registration time as text; no date parsing happens in this class.
     */
    private String createdate;//注册时间
    private String address;

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
