package com.renrilin.stepaward.module.dialog.sign;

import java.io.Serializable;

/**
 * 签到 返回结果类
 */

public class SignInResultBean implements Serializable {

    private int coin; //获得的金币数量

    private String coinName; //货币种类名称

    private int signInAwardCoin; //签到加金币数

    private Double withdrawLimit; //与签到相关提现限制

    private boolean dailyFirstSign; //当日首次签到, true：首次签到

    private int signCount;//签到次数

    private long systemTime;//服务器返回时间

    private int signInMultiple;//签到的奖励倍数

    private String result;//签到结果

    private JumpModule jumpModule;//跳转模块

    private StepSignInInfoBean stepSignInInfo;


    public int getCoin() {
        return coin;
    }


    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public Double getWithdrawLimit() {
        return withdrawLimit;
    }

    public void setWithdrawLimit(Double withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }

    public boolean isDailyFirstSign() {
        return dailyFirstSign;
    }

    public void setDailyFirstSign(boolean dailyFirstSign) {
        this.dailyFirstSign = dailyFirstSign;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public int getSignInAwardCoin() {
        return signInAwardCoin;
    }

    public void setSignInAwardCoin(int signInAwardCoin) {
        this.signInAwardCoin = signInAwardCoin;
    }

    public int getSignInMultiple() {
        return signInMultiple;
    }

    public void setSignInMultiple(int signInMultiple) {
        this.signInMultiple = signInMultiple;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public JumpModule getJumpModule() {
        return jumpModule;
    }

    public void setJumpModule(JumpModule jumpModule) {
        this.jumpModule = jumpModule;
    }

    public StepSignInInfoBean getStepSignInInfo() {
        return stepSignInInfo;
    }

    public void setStepSignInInfo(StepSignInInfoBean stepSignInInfo) {
        this.stepSignInInfo = stepSignInInfo;
    }

    public static class StepSignInInfoBean implements Serializable {
        private int signTotal;
        private int minCoin;

        public int getSignTotal() {
            return signTotal;
        }

        public void setSignTotal(int signTotal) {
            this.signTotal = signTotal;
        }

        public int getMinCoin() {
            return minCoin;
        }

        public void setMinCoin(int minCoin) {
            this.minCoin = minCoin;
        }
    }

    public static class JumpModule implements Serializable{
        private int jumpType;
        private String jumpUrl;

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
