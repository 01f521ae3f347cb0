package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 对外部曝露的api
 */

public interface ICacheOperate {

    /**
     * 解析出来真实的posId
     */
    String resolveKey(String posId);

    /**
     * 获取等价的缓存实例集合，包括原始存放的缓存实例。
     */
    Set<CacheEntry> getEntries(String posId);

    /**
     * Source-retention marker: cacheType must be one of these two constants, but nothing enforces
     * this at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CacheType {
        int typeWaterfall = 0;

        int typeBidding = 1;
    }

    /**
     * 存放缓存
     */
    void putLoader(String posId, AdLoader loader);

    Set<CacheEntry> getEntriesFiltered(String posId, boolean bidding);

    Collection<? extends SortedSet<CacheEntry>> getAllEntries();

    AdLoader getLoader(String posId, String mapping, @CacheType int cacheType);

    /**
     * 添加子级缓存
     */
    void addSubCache(String posId, ICacheOperate subCache);
}
