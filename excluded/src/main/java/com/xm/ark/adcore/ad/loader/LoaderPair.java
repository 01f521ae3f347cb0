package com.xm.ark.adcore.ad.loader;

class LoaderPair {

    public AdLoader firstLoader;

    public AdLoader secondLoader;

}
