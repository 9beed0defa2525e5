/*
 * Holds one marquee entry: a nickname, a payment time stored as text in the documented pattern,
 * and an amount kept as a string, each with a plain getter and setter.
 */
package com.zj.neibu.marquee;

public class HomeFragmentMarqueeUserInfo {

    String nickName;
    /** yyyy-MM-dd HH:mm:ss */
    String payTime;
    String amount;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
