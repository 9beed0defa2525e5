/*
 * Holds one record with a user name, creation date, coupon type and coupon price. It has
 * bean-style accessors and an implicit no-argument constructor.
 */
package com.zj.neibu.home.beans;

public class SJXFJLDatailInfo {
    private String username;
    private String createdate;
    private String couponType;
    /**
     * A double cannot hold most decimal fractions exactly, so 0.1 + 0.2 gives 0.30000000000000004
     * when prices are summed.
     */
    private double couponPrice;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
}
