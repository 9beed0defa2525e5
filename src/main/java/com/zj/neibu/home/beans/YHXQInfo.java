/*
 * Holds four String values and a double couponPrice, each with a plain getter and setter.
 */
package com.zj.neibu.home.beans;

public class YHXQInfo {
    private String businessname;
    private String busPhone;
    private String createdate;
    private String couponType;

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getBusPhone() {
        return busPhone;
    }

    public void setBusPhone(String busPhone) {
        this.busPhone = busPhone;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Declared after its accessors, which works because field order does not matter to methods;
     * unset, it reads 0.0.
     */
    private double couponPrice;
}
