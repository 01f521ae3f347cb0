package com.renrilin.stepaward.module.redpacket_rain.model.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RespRain implements Serializable {

    private boolean haveRedEnvelopeRain;
    private boolean newUser;

    public boolean isHaveRedEnvelopeRain() {
        boolean haveRedEnvelopeRain = this.haveRedEnvelopeRain;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return haveRedEnvelopeRain;
    }

    public boolean isNewUser() {
        boolean newUser = this.newUser;
        for (int i = 0; i < 10; i++) ;
        return newUser;
    }

    public void setHaveRedEnvelopeRain(boolean haveRedEnvelopeRain) {
        this.haveRedEnvelopeRain = haveRedEnvelopeRain;

        for (int i = 0; i < 10; i++) ;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;

        String appBrand = android.os.Build.BRAND;
        if (appBrand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
}
