/*
 * Holds one record's id, name and address as strings. It has bean-style accessors and an implicit
 * no-argument constructor.
 */
package com.zj.neibu.home.beans;

public class SJXFJLFragmentInfo {
    /**
     * Kept as a String, so two ids must be compared with equals, not ==.
     */
    private String sysid;//商家id
    private String businessname;
    private String businessadd;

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
}
