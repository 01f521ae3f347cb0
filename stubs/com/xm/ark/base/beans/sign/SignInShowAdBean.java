/*
 * Stand-in for the ad SDK (com.xm.ark): whether the sign dialog shows its ad on close (1 = show).
 */
package com.xm.ark.base.beans.sign;

public class SignInShowAdBean {

    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
