package com.xm.ark.adcore.ad.loader;

public interface ResultCallback2<T>{

    void onResult(T result);
}
