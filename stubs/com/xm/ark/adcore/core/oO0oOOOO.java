/*
 * Stand-in for the ad SDK (com.xm.ark): holds the user's login token that the app hands on.
 */
package com.xm.ark.adcore.core;

public final class oO0oOOOO {

    private static String token = "";

    private oO0oOOOO() {
    }

    public static void oo0O0OO(String value) {
        token = value;
    }

    public static String getToken() {
        return token;
    }
}
