/*
 * Describes one merchant in the invited-merchants list: the business name, the person in charge
 * and the registration time, all kept as strings.
 */
package com.zj.neibu.home.beans;

/**
 * 我邀请的商家
 */
public class TriefInfo {
    private String businessname;//商家名称
    private String realname;//负责人
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String createdate;//注册时间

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

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
}
