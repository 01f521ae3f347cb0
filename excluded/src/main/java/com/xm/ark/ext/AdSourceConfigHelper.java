package com.xm.ark.ext;

import android.content.Context;
import android.text.TextUtils;

import com.book.step.StringCipher;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import app.support.shared.util.ConfigLock;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提供开关、时间戳与平台列表读取能力。
 */
public class AdSourceConfigHelper {

    public static final ConfigLock lock = new ConfigLock(2);
    public static boolean enabled = true;
    public static String[] fallbackKeys;

    public static String getTimestampTag() {
        return StringCipher.decoder("")
                + new SimpleDateFormat(StringCipher.decoder("")).format(new Date(System.currentTimeMillis()));
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isAllowed(String platform) {
        SharePrefenceUtils sp = new SharePrefenceUtils(AdCoreSettings.getContext(), StringCipher.decoder(""));
        String json = sp.getString(StringCipher.decoder(""));
        String TAG = StringCipher.decoder("") + platform;
        StringCipher.decoder("");
        String configLog = StringCipher.decoder("") + json;
        StringCipher.decoder("");
        StringCipher.decoder("");
        String keysLog = StringCipher.decoder("") + (fallbackKeys != null ? Arrays.toString(fallbackKeys) : null);
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONArray arr = new JSONArray(json);
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        String key = obj.optString(StringCipher.decoder(""));
                        if (TextUtils.isEmpty(key)) continue;
                        if (key.equals(platform)) return true;
                    }
                } else {
                    if (fallbackKeys != null && fallbackKeys.length > 0) {
                        for (String k : fallbackKeys) {
                            if (TextUtils.isEmpty(k)) continue;
                            if (k.equals(platform)) return true;
                        }
                    }
                }
            } else {
                if (fallbackKeys != null && fallbackKeys.length > 0) {
                    for (String k : fallbackKeys) {
                        if (TextUtils.isEmpty(k)) continue;
                        if (k.equals(platform)) return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getStoredConfig(Context context) {
        SharePrefenceUtils sp = new SharePrefenceUtils(context, StringCipher.decoder(""));
        return sp.getString(StringCipher.decoder(""));
    }
}
