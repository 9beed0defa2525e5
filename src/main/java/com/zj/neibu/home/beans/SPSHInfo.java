/*
 * Holds one record of six String values and an int id, each read and written through its own
 * getter and setter with no checks or conversion.
 */
package com.zj.neibu.home.beans;

public class SPSHInfo {
    private String busId;
    private String busName;
    private String linkman;
    private String logo;
    private String linkphone;

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    public String getBusAdd() {
        return busAdd;
    }

    public void setBusAdd(String busAdd) {
        this.busAdd = busAdd;
    }

    /**
     * Declared below the accessors that use it, which does not matter because field order in a
     * class body does not affect methods; unset, it reads null.
     */
    private String busAdd;
    /**
     * A primitive, so an unset id reads 0, not null.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
