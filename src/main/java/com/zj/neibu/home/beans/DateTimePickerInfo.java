/*
 * Carries the eight performance figures that JXCKFragment parses with fastjson from the data
 * object of its response and shows through the getters, one per TextView. Each field is filled
 * through its setter when the JSON has a key of the same name.
 */
package com.zj.neibu.home.beans;

public class DateTimePickerInfo {
    /**
     * The four int fields are whole counts, and a key missing from the JSON leaves one at 0.
     */
    private int uscount;
    private int bscount;
     /**
      * The four double fields print with a decimal part when shown, so 12 appears as 12.0.
      */
     private double ordersum;
    private double bsordersum;
    private double achievement;
    private double completeach;
    private int bsmakecount;
    private int usmakecount;

    public double getBsordersum() {
        return bsordersum;
    }

    public void setBsordersum(double bsordersum) {
        this.bsordersum = bsordersum;
    }

    public double getAchievement() {
        return achievement;
    }

    public void setAchievement(double achievement) {
        this.achievement = achievement;
    }

    public double getCompleteach() {
        return completeach;
    }

    public void setCompleteach(double completeach) {
        this.completeach = completeach;
    }

    public int getUscount() {
        return uscount;
    }

    public void setUscount(int uscount) {
        this.uscount = uscount;
    }

    public int getBscount() {
        return bscount;
    }

    public void setBscount(int bscount) {
        this.bscount = bscount;
    }

    public double getOrdersum() {
        return ordersum;
    }

    public void setOrdersum(double ordersum) {
        this.ordersum = ordersum;
    }

    public int getBsmakecount() {
        return bsmakecount;
    }

    public void setBsmakecount(int bsmakecount) {
        this.bsmakecount = bsmakecount;
    }

    public int getUsmakecount() {
        return usmakecount;
    }

    public void setUsmakecount(int usmakecount) {
        this.usmakecount = usmakecount;
    }
}
