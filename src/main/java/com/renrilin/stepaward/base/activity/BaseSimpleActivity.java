package com.renrilin.stepaward.base.activity;

import unnamed.BasePresenter;

/**
 * A base page with a presenter, created before the view is built.
 */
public abstract class BaseSimpleActivity extends BaseActivity {

    protected BasePresenter presenter;
    protected boolean isDestroy;

    @Override
    protected void onViewReady() {
        // Runs after the extras are injected; presenter stays null unless a page overrides
        // createPresenter.
        presenter = initPresenter();
    }

    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so late callbacks already see it.
        isDestroy = true;
        super.onDestroy();
    }
}
