package com.renrilin.stepaward.module.redpacket_rain.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RespRain implements Serializable {

    private boolean haveRedEnvelopeRain;
    private boolean newUser;

    public boolean isHaveRedEnvelopeRain() {
        return haveRedEnvelopeRain;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setHaveRedEnvelopeRain(boolean haveRedEnvelopeRain) {
        this.haveRedEnvelopeRain = haveRedEnvelopeRain;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
