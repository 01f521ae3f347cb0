package com.renrilin.stepaward.module.redpacket_rain.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RespDouble implements Serializable{

    private int coin;

    public int getCoin() {
        int coin = this.coin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
