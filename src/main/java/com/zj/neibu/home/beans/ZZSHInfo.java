/*
 * Holds five String values and an int sex, each stored and returned unchanged through its setter
 * and getter.
 */
package com.zj.neibu.home.beans;

public class ZZSHInfo {
    private String businessname;
    private String realname;
    private String sysid;
    /**
     * An int, so it reads 0 until set, and no range of values is enforced here.
     */
    private int sex;
    private String idCard;
    private String nativePlace;

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * The setters for idCard and nativePlace come before their getters, and this order has no
     * effect.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getNativePlace() {
        return nativePlace;
    }
}
