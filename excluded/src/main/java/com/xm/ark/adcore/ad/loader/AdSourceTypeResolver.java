package com.xm.ark.adcore.ad.loader;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.PlaceholderAdSource;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告展示类型判断的配置
 */
public class AdSourceTypeResolver {

    /**
     * 广告平台类型及对应的广告类型
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    static {
        Map<Integer, AdSourceType> val;

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(3, AdSourceType.FEED);
        val.put(5, AdSourceType.FEED);
        val.put(6, AdSourceType.REWARD_VIDEO);
        val.put(7, AdSourceType.FEED);
        val.put(8, AdSourceType.SPLASH);
        val.put(9, AdSourceType.INTERACTION);
        val.put(10, AdSourceType.BANNER);
        val.put(11, AdSourceType.INTERACTION);
        val.put(12, AdSourceType.FULL_VIDEO);
        val.put(24, AdSourceType.STREAM);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.INTERACTION);
        val.put(2, AdSourceType.REWARD_VIDEO);
        val.put(4, AdSourceType.FEED);
        val.put(5, AdSourceType.FULL_VIDEO);
        val.put(6, AdSourceType.INTERACTION);
        val.put(7, AdSourceType.SPLASH);
        val.put(8, AdSourceType.FEED);
        val.put(12, AdSourceType.INTERACTION);
        val.put(15, AdSourceType.INTERACTION);
        val.put(16, AdSourceType.FEED);
        val.put(17, AdSourceType.FEED);
        val.put(20, AdSourceType.BANNER);
        val.put(21, AdSourceType.BANNER);
        val.put(23, AdSourceType.BANNER);
        val.put(28, AdSourceType.STREAM);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(2, AdSourceType.SPLASH);
        val.put(3, AdSourceType.FEED);
        val.put(9, AdSourceType.FEED);
        val.put(4, AdSourceType.FEED);
        val.put(5, AdSourceType.FEED);
        val.put(6, AdSourceType.REWARD_VIDEO);
        val.put(7, AdSourceType.BANNER);
        val.put(8, AdSourceType.INTERACTION);
        val.put(10, AdSourceType.INTERACTION);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.REWARD_VIDEO);
        val.put(2, AdSourceType.FEED);
        val.put(3, AdSourceType.INTERACTION);
        val.put(4, AdSourceType.BANNER);
        val.put(5, AdSourceType.FULL_VIDEO);
        val.put(6, AdSourceType.SPLASH);
        val.put(7, AdSourceType.INTERACTION);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.FEED);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.SPLASH);
        val.put(2, AdSourceType.FEED);
        val.put(3, AdSourceType.INTERACTION);
        val.put(4, AdSourceType.REWARD_VIDEO);
        val.put(5, AdSourceType.FULL_VIDEO);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.BANNER);
        val.put(2, AdSourceType.FEED);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.REWARD_VIDEO);
        val.put(2, AdSourceType.OTHER);
        val.put(3, AdSourceType.FEED);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.REWARD_VIDEO);
        val.put(2, AdSourceType.OTHER);
        val.put(3, AdSourceType.FEED);
        val.put(4, AdSourceType.INTERACTION);
        val.put(5, AdSourceType.OTHER);
        val.put(6, AdSourceType.REWARD_VIDEO);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.FEED);
        val.put(2, AdSourceType.INTERACTION);
        val.put(3, AdSourceType.FEED);
        val.put(4, AdSourceType.SPLASH);
        val.put(5, AdSourceType.REWARD_VIDEO);
        val.put(6, AdSourceType.FULL_VIDEO);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.REWARD_VIDEO);
        val.put(2, AdSourceType.FEED);
        val.put(3, AdSourceType.INTERACTION);
        val.put(4, AdSourceType.REWARD_VIDEO);
        val.put(5, AdSourceType.FEED);
        val.put(7, AdSourceType.BANNER);
        val.put(6, AdSourceType.SPLASH);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.REWARD_VIDEO);
        val.put(2, AdSourceType.FULL_VIDEO);
        val.put(3, AdSourceType.FEED);
        val.put(4, AdSourceType.FEED);
        val.put(5, AdSourceType.FEED);
        val.put(6, AdSourceType.OTHER);
        val.put(7, AdSourceType.SPLASH);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.REWARD_VIDEO);
        val.put(2, AdSourceType.INTERACTION);
        val.put(3, AdSourceType.FEED);
        val.put(4, AdSourceType.INTERACTION);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.BANNER);
        val.put(2, AdSourceType.SPLASH);
        val.put(3, AdSourceType.INTERACTION);
        val.put(4, AdSourceType.FEED);
        val.put(5, AdSourceType.REWARD_VIDEO);
        val.put(6, AdSourceType.FULL_VIDEO);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.SPLASH);
        val.put(2, AdSourceType.REWARD_VIDEO);
        val.put(4, AdSourceType.INTERACTION);
        val.put(3, AdSourceType.FEED);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.SPLASH);
        val.put(2, AdSourceType.REWARD_VIDEO);
        val.put(3, AdSourceType.FULL_VIDEO);
        val.put(5, AdSourceType.INTERACTION);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.FEED);
        val.put(2, AdSourceType.REWARD_VIDEO);
        val.put(3, AdSourceType.INTERACTION);
        val.put(4, AdSourceType.SPLASH);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.REWARD_VIDEO);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.SPLASH);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.SPLASH);
        val.put(2, AdSourceType.REWARD_VIDEO);
        val.put(3, AdSourceType.FULL_VIDEO);
        val.put(4, AdSourceType.INTERACTION);
        val.put(5, AdSourceType.BANNER);
        val.put(6, AdSourceType.FEED);
        val.put(7, AdSourceType.INTERACTION);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.REWARD_VIDEO);
        val.put(8, AdSourceType.FEED);
        val.put(6, AdSourceType.FEED);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.SPLASH);
        val.put(2, AdSourceType.REWARD_VIDEO);
        val.put(4, AdSourceType.INTERACTION);
        val.put(5, AdSourceType.BANNER);
        val.put(8, AdSourceType.FEED);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.SPLASH);
        val.put(2, AdSourceType.REWARD_VIDEO);
        val.put(4, AdSourceType.INTERACTION);
        val.put(8, AdSourceType.FEED);
        val.put(9, AdSourceType.FEED);
        val.put(12, AdSourceType.INTERACTION);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(2, AdSourceType.REWARD_VIDEO);
        val.put(4, AdSourceType.INTERACTION);
        val.put(1, AdSourceType.SPLASH);

        val = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), val);
        val.put(1, AdSourceType.SPLASH);
        val.put(2, AdSourceType.FEED);

        HashMap<Integer, AdSourceType> value = new HashMap<>();
        sourceTypeMap.put(StringCipher.decoder(""), value);
    }

    /**
     * 根据广告加载器判断
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        AdSource adSource = loader.getSource();
        AdSourceType result = null;
        if (adSource != null && !(adSource instanceof PlaceholderAdSource)) {
            Map<Integer, AdSourceType> map = sourceTypeMap.get(loader.getSource().getSourceType());
            if (map != null) {
                result = map.get(loader.getAdType());
            }
        }
        if (result == null) {
            result = AdSourceType.OTHER;
        }
        return result;
    }
}
