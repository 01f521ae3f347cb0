package com.telravik.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's stored settings: one store per value type, so one key may hold a value of each type.
 */
public final class Prefs {

    private Prefs() {
    }

    /**
     * Each type has its own file, "prefs_" + type, so a string and a boolean under one key never
     * clash. The store is looked up on every call.
     */
    private static SharedPreferences store(String type) {
        return Utils.getApp().getSharedPreferences("prefs_" + type, Context.MODE_PRIVATE);
    }

    /** The stored text, or null when there is none. */
    public static String getString(String key) {
        return store("string").getString(key, null);
    }

    /** The stored text, or "" when there is none. */
    public static String readString(String key) {
        // Unlike getString, a missing key and a stored "" read the same here.
        return store("string").getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        store("string").edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // A key written only by putString reads as defaultValue here, because each type has its
        // own store.
        return store("boolean").getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store("boolean").edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return store("int").getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        store("int").edit().putInt(key, value).apply();
    }
}
