package com.renrilin.stepaward.module.sign;

/**
 * The sign reward dialog's data, handed over as JSON: the day reached, the reward and where it came from.
 */
public class SignInDialogBean {

    /**
     * signDay and reward are ints: a number missing from the data stays 0, and showDouble stays
     * false.
     */
    private int signDay;
    private int reward;
    /**
     * rmb and rewardUnit are text, shown as given; null when absent.
     */
    private String rmb;
    private String rewardUnit;
    private boolean showDouble;
    private String coinFrom;
    private String fromTitle;

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public boolean isShowDouble() {
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }
}
