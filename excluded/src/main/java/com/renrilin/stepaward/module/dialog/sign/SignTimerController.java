package com.renrilin.stepaward.module.dialog.sign;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renrilin.stepaward.module.main.model.MainCacheDataModel;
import com.blankj.utilcode.util.TimeUtils;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.Prefs;
import com.telravik.tool.utils.Logger;
import com.book.step.StringCipher;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.DelayTasks;

public class SignTimerController implements LifecycleEventObserver {

    private static volatile SignTimerController instance;
    private Context context;
    private boolean manualSign;
    private volatile boolean isSignTabVisible = false;

    private volatile boolean usageOut;
    private MainCacheDataModel mMainCacheDataModel;
    private volatile boolean waitToShow;
    private long TIME_DELAY = 10 * 60 * 1000;
    private final Runnable delayRunnable = this::updateWaitState;
    private boolean isActivityForeground;

    private SignTimerController(Context context) {
        EventBus.getDefault().register(this);
        this.context = context;
    }

    public static SignTimerController getInstance(Context context) {
        if (instance == null) {
            synchronized (SignTimerController.class) {
                if (instance == null) {
                    instance = new SignTimerController(context.getApplicationContext());
                    instance.mMainCacheDataModel = new MainCacheDataModel(context);
                }
            }
        }
        return instance;
    }

    private void updateWaitState() {
        Logger.log(StringCipher.decrypt("") + manualSign
                + StringCipher.decrypt("") + isSignTabVisible
                + StringCipher.decrypt("")
                + isActivityForeground);
        if (manualSign && isSignTabVisible && isActivityForeground) {
            waitToShow = false;
        } else {
            waitToShow = true;
        }
    }

    /**
     * 同一天检查用户签到状态
     */
    public void checkSameDayAutoSign() {
        //如果当前是同一天手动拉起弹窗，需要主动检查签到状态
        long saveDate = Prefs.getLong(StringCipher.decrypt(""));
        boolean isToday = TimeUtils.isToday(saveDate);
        Logger.log(StringCipher.decrypt("") + isToday
                + StringCipher.decrypt("") + manualSign);
        if (isToday && manualSign) {
            SignInDialogNetModel.loadSignInInfo(new IResponse<SignInBean>() {
                @Override
                public void onSuccess(SignInBean data) {
                    EventBus.getDefault().post(data);
                }

                @Override
                public void onFailure(String code, String msg) {
                }
            });
        }
    }

    /**
     * 手动拉取dialog
     */
    public void manualSignDialog(String tag) {
        refreshManualTag(true);
        waitToShow = false;
    }

    @Subscribe
    public void onSignInEvent(SignInBean signInBean) {
        if (signInBean == null) {
            return;
        }
        Logger.log(StringCipher.decrypt("")
                + signInBean.getSignRemainCount() + StringCipher.decrypt("")
                + signInBean.getNextSignTimeMillis());
        DelayTasks.cancel(delayRunnable);
        if (signInBean.getSignRemainCount() > 0) {//先判断用户签到次数
            usageOut = false;
            //剩余次数>0的时候才开启定时器
            DelayTasks.schedule(delayRunnable, signInBean.getNextSignTimeMillis());
            //剩余时间>0才不显示签到
            if (signInBean.getNextSignTimeMillis() > 0) {
                waitToShow = false;
            }
        } else {
            usageOut = true;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event.equals(Lifecycle.Event.ON_RESUME)) {
            isActivityForeground = true;
        } else if (event.equals(Lifecycle.Event.ON_PAUSE)) {
            isActivityForeground = false;
        }
    }

    /**
     * 刷新是否手动拉起弹窗
     */
    public void refreshManualTag(boolean manualSign) {
        this.manualSign = manualSign;
        Prefs.putBoolean(StringCipher.decrypt(""), manualSign);
        if (manualSign) {
            Prefs.putLong(StringCipher.decrypt(""), new Date().getTime());
            Logger.log(StringCipher.decrypt("") + new Date().getTime());
        }
    }

    public void setSignTabVisible(boolean signTabVisible) {
        this.isSignTabVisible = signTabVisible;
        manualSign = Prefs.getBoolean(StringCipher.decrypt(""));
        if (manualSign && isSignTabVisible && isActivityForeground && waitToShow) {
            waitToShow = false;
        } else if (isSignTabVisible && !usageOut && manualSign) {
            SignInDialogPresenter signInDialogPresenter = new SignInDialogPresenter(context);
            signInDialogPresenter.loadSignInInfo();
        }
    }
}
