package com.book.step;

import unnamed.StringDecoder;

/**
 * 字符串工具类
 */
public final class StringCipher {

    public static String decode(String value) {
        return decoder.decode(value, "1640655185");
    }

    public static String decoder(String value) {
        return decode(value);
    }

    public static String decrypt(String value) {
        return decode(value);
    }

    private static final StringDecoder decoder = new StringDecoder();

}
