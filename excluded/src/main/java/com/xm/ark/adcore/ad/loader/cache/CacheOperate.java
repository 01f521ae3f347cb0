package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告管理类-缓存定制
 */

public interface CacheOperate extends ICacheOperate {

    String DEFAULT_NAME = StringCipher.decoder("");

    /**
     * 表示广告加载是否已经进入缓存阶段
     */
    boolean isCached(String posId);

    /**
     * 把新获取的源放置核心缓存区
     */
    void cacheLoader(String posId, AdLoader loader);

    /**
     * 从缓存池中获取有效的广告源
     *
     * @param firstOnly     true:表示只取缓存中的第一个, false:表示取全部符合条件的缓存。
     */
    AdLoader[] getLoaders(String posId, @Nullable AdLoader currentLoader, boolean firstOnly);

    /**
     * 获取广告源
     *
     * @param usedAdLoader  过滤重复的锁定的源
     */
    AdLoader getLoaderOrFallback(String posId, @Nullable AdLoader usedAdLoader, boolean checkExpiry, boolean smoothPass);

    /**
     * 按key去缓存中获取缓存素材
     */
    AdLoader getLoaderByKey(String posId, boolean strict);


    void replaceLoader(String posId, AdLoader loader);

}
