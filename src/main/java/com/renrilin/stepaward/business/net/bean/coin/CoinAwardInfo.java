package com.renrilin.stepaward.business.net.bean.coin;

/**
 * A coin award as a dialog shows it: the amount, its unit, the button text and the ad position of
 * its banner.
 */
public class CoinAwardInfo {

    /**
     * All fields are text as the reply gave them, reward included; each is null when the reply
     * leaves it out.
     */
    private String flowAd;
    private String reward;
    private String btnContent;
    private String rewardUnit;

    public String getFlowAd() {
        return flowAd;
    }

    public void setFlowAd(String flowAd) {
        this.flowAd = flowAd;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getBtnContent() {
        return btnContent;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }
}
