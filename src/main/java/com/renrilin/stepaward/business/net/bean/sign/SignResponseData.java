package com.renrilin.stepaward.business.net.bean.sign;

/**
 * The server's sign data: days signed in a row, whether the 7-day coupon was taken, the reminder switch.
 */
public class SignResponseData {

    /**
     * A field the reply leaves out keeps Java's default: false, or 0 days for signCount.
     */
    private boolean receiveCoupon;
    private int signCount;
    private boolean signReminderStatus;

    public boolean isReceiveCoupon() {
        return receiveCoupon;
    }

    public void setReceiveCoupon(boolean receiveCoupon) {
        this.receiveCoupon = receiveCoupon;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public boolean isSignReminderStatus() {
        return signReminderStatus;
    }

    public void setSignReminderStatus(boolean signReminderStatus) {
        this.signReminderStatus = signReminderStatus;
    }
}
