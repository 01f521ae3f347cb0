/*
 * Stand-in for the ad SDK (com.xm.ark): names the ad position a worker asks for.
 */
package com.xm.ark.base.common.ad;

public class SceneAdRequest {

    private final String position;

    public SceneAdRequest(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
