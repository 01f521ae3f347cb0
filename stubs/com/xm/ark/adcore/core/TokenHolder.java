/*
 * Stand-in for the ad SDK (com.xm.ark): holds the user's login token that the app hands on.
 */
package com.xm.ark.adcore.core;

public final class TokenHolder {

    private static String token = "";

    private TokenHolder() {
    }

    public static void setToken(String value) {
        token = value;
    }

    public static String getToken() {
        return token;
    }
}
