package com.renrilin.stepaward.module.redpacket_rain.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RespAwardInfo implements Serializable {

    private int coin;
    private int multiple;

    public int getCoin() {
        return coin;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
