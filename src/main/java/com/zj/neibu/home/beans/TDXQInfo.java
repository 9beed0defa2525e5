/*
 * Holds one employee's row in a department performance breakdown: the employee id, the display
 * name, an avatar value and a performance figure stored as a double, each kept in a field with a
 * plain getter and setter.
 */
package com.zj.neibu.home.beans;

public class TDXQInfo {
    private String emid;
    private String name;//员工姓名
    private String photo;//头像
    private double performance;//业绩

    public String getEmid() {
        return emid;
    }

    public void setEmid(String emid) {
        this.emid = emid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public double getPerformance() {
        return performance;
    }

    public void setPerformance(double performance) {
        this.performance = performance;
    }
}
