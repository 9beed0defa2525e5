/*
 * Holds one department's row in a performance list: the office id, the department name and a
 * performance figure stored as a double, each read and written through a plain getter and setter.
 */
package com.zj.neibu.home.beans;

public class TDInfo {
    private String officeId;
    private String officeName;//部门名称
    private double performance;//业绩

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public double getPerformance() {
        return performance;
    }

    public void setPerformance(double performance) {
        this.performance = performance;
    }
}
