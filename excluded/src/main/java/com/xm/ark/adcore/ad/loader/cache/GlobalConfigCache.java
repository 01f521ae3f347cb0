package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Keep;

import com.book.step.StringCipher;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 配置信息的缓存封装对象
 */
@Keep
public class GlobalConfigCache {
    public GlobalConfigBean bean;
    public long cacheTimestamp;
    public static final long EXPIRED_TIMESTAMP = 1000 * 60 * 60 * 24;

    public GlobalConfigCache() {
    }

    private void logInfo() {
        Date date = new Date(cacheTimestamp + EXPIRED_TIMESTAMP);
        SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.decoder(""), Locale.SIMPLIFIED_CHINESE);
        String time = sdf.format(date);
        StringCipher.decoder("");
        String message = StringCipher.decoder("") + time;
    }

    public boolean isExpired(){
        // 时间戳为负时按0处理
        long lastTime = Math.max(0,cacheTimestamp);
        return System.currentTimeMillis() -  lastTime >= EXPIRED_TIMESTAMP;
    }

    public GlobalConfigCache(GlobalConfigBean bean) {
        this.bean = bean;
        this.cacheTimestamp = System.currentTimeMillis();
        if (AdCoreSettings.isDebugMode()){
            logInfo();
        }
    }

}
