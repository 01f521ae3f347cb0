package com.renrilin.stepaward.module.main;

import unnamed.Callback2;

public final class MainRefreshAction implements Callback2 {
    public final MainActivity activity;

    public MainRefreshAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.refresh();
        return null;
    }
}
