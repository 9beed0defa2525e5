/*
 * Holds the pair of user records shown together in one marquee row. The factory reads them through
 * the getters, and either may be left null, which leaves that half of the row unfilled.
 */
package com.zj.neibu.marquee;

public class HomeFragmentMarqueeInfo {

    HomeFragmentMarqueeUserInfo userInfo1;
    HomeFragmentMarqueeUserInfo userInfo2;





    public HomeFragmentMarqueeUserInfo getUserInfo1() {
        return userInfo1;
    }

    public void setUserInfo1(HomeFragmentMarqueeUserInfo userInfo1) {
        this.userInfo1 = userInfo1;
    }

    public HomeFragmentMarqueeUserInfo getUserInfo2() {
        return userInfo2;
    }

    public void setUserInfo2(HomeFragmentMarqueeUserInfo userInfo2) {
        this.userInfo2 = userInfo2;
    }

    /**
     * Delegates to each user record's own toString; a missing user prints as "null".
     */
    @Override
    public String toString() {
        return "HomeFragmentMarqueeInfo{" +
                "userInfo1=" + userInfo1 +
                ", userInfo2=" + userInfo2 +
                '}';
    }
}
