/*
 * Holds one record of an int audit value and seven String values, each exposed through a plain
 * getter and setter that store and return the value unchanged.
 */
package com.zj.neibu.home.beans;

public class StaffInfo {
    /**
     * Primitive int, so it reads 0 until set, while every String field reads null.
     */
    private int audit;
    private String phone;
    private String logo;
    private String sysid;

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getBusinessadd() {
        return businessadd;
    }

    public void setBusinessadd(String businessadd) {
        this.businessadd = businessadd;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * These four fields sit after the accessors that use them, which Java allows, so moving them
     * changes nothing.
     */
    private String businessname;
    private String businessadd;
    private String realname;
    /**
     * createdate is kept as a String, so no date parsing or validation happens here.
     */
    private String createdate;
}
