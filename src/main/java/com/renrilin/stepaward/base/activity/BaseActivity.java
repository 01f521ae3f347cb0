package com.renrilin.stepaward.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's base page: sets the content view, takes the route's extras, then builds the view.
 */
public abstract class BaseActivity extends Activity {

    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (isPendingTransition()) {
            // Called in onCreate, before the first frame, so the page opens with no animation.
            overridePendingTransition(0, 0);
        }
        if (isNeedTranslateBar()) {
            // Set before setContentView so the layout is drawn under the status bar from the
            // start.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getContentViewId());
        // After setContentView and before onViewReady, so the route's extras are in their fields
        // when the presenter and the views are built.
        ARouter.getInstance().inject(this);
        onViewReady();
        initView();
    }

    /** Runs after the extras are taken and before {@link #initView()}. */
    protected void onViewReady() {
    }

    @Override
    public void finish() {
        super.finish();
        // After super.finish, so it replaces the closing animation.
        if (isPendingTransition()) {
            overridePendingTransition(0, 0);
        }
    }

    /** True for a page that opens and closes with no animation (the dialog pages). */
    protected boolean isPendingTransition() {
        return false;
    }

    /** True for a page drawn under a translucent status bar. */
    protected boolean isNeedTranslateBar() {
        return true;
    }

    protected abstract int getContentViewId();

    protected abstract void initView();
}
