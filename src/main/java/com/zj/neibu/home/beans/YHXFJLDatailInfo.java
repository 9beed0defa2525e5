/*
 * Holds three String values and a double price, each stored and returned unchanged by its setter
 * and getter.
 */
package com.zj.neibu.home.beans;

public class YHXFJLDatailInfo {
    private String businessname;
    /**
     * A double, so an unset price reads 0.0.
     */
    private double couponPrice;
    private String couponType;
    /**
     * Kept as text, so no date parsing happens here.
     */
    private String createdate;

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

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }
}
