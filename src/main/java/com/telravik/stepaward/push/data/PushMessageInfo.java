package com.telravik.stepaward.push.data;

/**
 * A received push message: whether it is shown (passThrough 0: its click acts), how its params are
 * taken (responseType 0: an ARouter route, 1: a URL) and the params.
 */
public class PushMessageInfo {

    /**
     * Ints left out of the message read 0: a shown message whose params are an ARouter route.
     * Other values have no meaning here.
     */
    private int passThrough;
    private int responseType;
    private String responseParams;

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
    }
}
