package com.renrilin.stepaward.base.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.telravik.tool.utils.Logger;
import com.book.step.StringCipher;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShortcutHelper {

    private static boolean sEnabled = true;

    public static void createPinnedShortcut(@Nullable Context context, @NonNull String id,
                                            @Nullable String shortLabel, @Nullable Bitmap iconBitmap,
                                            @NonNull Intent intent, @Nullable String reason) {
        if (context == null) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
            return;
        }

        final Bitmap icon = loadScaledIcon(context, iconBitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPinShortcut(context, id, shortLabel, icon, intent, reason);
        } else {
            sendPinBroadcast(context, shortLabel, icon, intent, reason);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void requestPinShortcut(@NonNull Context context, @Nullable String id,
                                           @Nullable String shortLabel, @Nullable Bitmap iconBitmap,
                                           @NonNull Intent intent, @Nullable String reason) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
            return;
        }
        try {
            final ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(StringCipher.decoder(""));
            Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + shortcutManager);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + shortcutManager);
                shortcutManager.requestPinShortcut(buildShortcutInfo(context, id, shortLabel, iconBitmap, intent), null);
                Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + shortcutManager);
                if (TextUtils.isEmpty(reason) || !sEnabled) {
                    sEnabled = true;
                }
            }
        } catch (Throwable throwable) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + context + StringCipher.decoder("") + id + StringCipher.decoder("") + shortLabel + StringCipher.decoder("") + iconBitmap + StringCipher.decoder("") + intent + StringCipher.decoder("")  + reason + StringCipher.decoder("") + throwable);
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static void updateShortcut(@NonNull Context context, @NonNull String id,
                                      @Nullable String shortLabel, @Nullable Bitmap iconBitmap,
                                      @NonNull Intent intent) {
        Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
            return;
        }

        if (TextUtils.isEmpty(shortLabel)) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
            return;
        }

        try {
            final Bitmap icon = loadScaledIcon(context, iconBitmap);
            final ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(StringCipher.decoder(""));
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
                shortcutManager.updateShortcuts(Collections.singletonList(buildShortcutInfo(context, id, shortLabel, icon, intent)));
            }
        } catch (Throwable throwable) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + throwable);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static boolean hasPinnedShortcut(@NonNull Context context, @NonNull String... ids) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
            return false;
        }

        final ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(StringCipher.decoder(""));

        if (shortcutManager == null) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
            return false;
        }

        try {
            final List<String> idList = Arrays.asList(ids);
            for (ShortcutInfo shortcutInfo : shortcutManager.getPinnedShortcuts()) {
                if (shortcutInfo != null && idList.contains(shortcutInfo.getId())) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
        }

        return false;
    }

    @Nullable
    private static Bitmap loadScaledIcon(@NonNull Context context, @Nullable Bitmap iconBitmap) {
        if (iconBitmap == null) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
            return null;
        }

        Drawable appIcon = null;

        try {
            final PackageManager packageManager = context.getPackageManager();
            appIcon = packageManager.getApplicationInfo(context.getPackageName(), 0).loadIcon(packageManager);
        } catch (Exception e) {
        }

        // Scale the given bitmap to the size of the app's launcher icon
        return appIcon == null ? iconBitmap : Bitmap.createScaledBitmap(iconBitmap, appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight(), true);
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private static ShortcutInfo buildShortcutInfo(@NonNull Context context, @NonNull String id,
                                                  @Nullable String shortLabel, @Nullable Bitmap iconBitmap,
                                                  @NonNull Intent intent) {
        Icon icon = null;
        if (iconBitmap != null) {
            icon = Icon.createWithBitmap(iconBitmap);
        }

        return new ShortcutInfo.Builder(context, id)
                .setIcon(icon)
                .setShortLabel(shortLabel)
                .setIntent(intent)
                .build();
    }

    private static void sendPinBroadcast(@NonNull Context context, @Nullable String shortLabel,
                                         @Nullable Bitmap iconBitmap, @NonNull Intent intent,
                                         @Nullable String reason) {
        final Intent pinnedShortcutCallBackIntent = new Intent(StringCipher.decoder(""));
        pinnedShortcutCallBackIntent.putExtra(StringCipher.decoder(""), true);
        pinnedShortcutCallBackIntent.putExtra(StringCipher.decoder(""), shortLabel);
        if (iconBitmap != null) {
            pinnedShortcutCallBackIntent.putExtra(StringCipher.decoder(""), iconBitmap);
        }
        pinnedShortcutCallBackIntent.putExtra(StringCipher.decoder(""), intent);
        context.sendBroadcast(pinnedShortcutCallBackIntent);
        if (TextUtils.isEmpty(reason) || !sEnabled) {
            sEnabled = true;
        }
    }
}
