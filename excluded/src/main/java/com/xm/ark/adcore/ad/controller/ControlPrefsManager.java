package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.book.step.StringCipher;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONObject;

public class ControlPrefsManager {
    private final ConfigNetController configNetController;

    private static final String prefsName = StringCipher.decode("");

    private static volatile ControlPrefsManager instance;

    private ControlPrefsManager(Context context) {
        context = context.getApplicationContext();
        configNetController = new ConfigNetController(context);
    }

    public static ControlPrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ControlPrefsManager.class) {
                if (instance == null) {
                    instance = new ControlPrefsManager(context);
                }
            }
        }
        return instance;
    }

    public void saveSwitches(boolean appState, boolean appLight, long allDayTaskIndex) {
        SharePrefenceUtils utils = new SharePrefenceUtils(AdCoreSettings.getContext(), StringCipher.decode(""));
        utils.putBoolean(StringCipher.decode(""), appState);
        utils.putBoolean(StringCipher.decode(""), appLight);
        utils.putLong(StringCipher.decode(""), allDayTaskIndex);
    }

    public void fetchConfig(Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFail) {
        configNetController.requestConfig(onSuccess, onFail);
    }

}
