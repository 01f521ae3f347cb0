package com.book.step.application;

import android.app.Activity;
import android.content.Context;

import com.renrilin.stepaward.base.ActivityTracker;
import com.renrilin.stepaward.business.utils.SignRewardHelper;
import com.renrilin.stepaward.module.appQuit.AppQuitUtils;
import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepaward.module.main.MainActivity;
import com.renrilin.stepaward.module.manage.AwardGate;
import com.renrilin.stepaward.module.sign.SignActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.image.scanner.util.AnalyticsTracker;
import com.telravik.tool.utils.LaunchLog;
import com.book.step.StringCipher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifecycleService;
import unnamed.DeviceChecks;

/**
 * act发生变化回调
 *
 */
@Route(path = "/activity_manager/provider/mallProviderService")
public class ActivityLifecycleManager implements ActivityLifecycleService {

    private List<Class<?>> registeredClasses;

    public ActivityLifecycleManager() {
        this.registeredClasses = new ArrayList<>();
    }

    public static boolean inSpecialPage = false;


    @Override
    public void init(Context context) {
    }

    /**
     * 通过反射调用检查方法判断当前Activity，仅对本应用包名下的Activity生效
     *
     * @param activity
     * @return
     */
    private boolean checkActivityReflectively(Activity activity) {
        if (activity.getClass().getName().contains(activity.getPackageName())) {
            try {
                Class<?> checkerClass = Class.forName(StringCipher.decode(""));
                Method checkMethod = checkerClass.getMethod(StringCipher.decode(""), Activity.class);
                return (boolean) checkMethod.invoke(null, activity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return false;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 判断当前Activity是否应跳过处理
     *
     * @param activity
     * @return
     */
    private boolean shouldSkipActivity(Activity activity) {
        if (checkActivityReflectively(activity)) {
            return true;
        }
        if (inSpecialPage) {
            return true;
        }
        String name = activity.getLocalClassName();
        if (name.contains(StringCipher.decode(""))) {
            AnalyticsTracker.INSTANCE.trackKeyValues(StringCipher.decode(""), StringCipher.decode("") + name);
            return true;
        }
        String[] names = {
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""),
        };
        for (String s : names) {
            if (name.contains(s)) {
                AnalyticsTracker.INSTANCE.trackKeyValues(StringCipher.decode(""), StringCipher.decode("") + name);
                return true;
            }
        }
        AnalyticsTracker.INSTANCE.trackKeyValues(StringCipher.decode(""), StringCipher.decode("") + name);
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        String name = activity.getLocalClassName();
        LaunchLog.log(SignRewardHelper.TAG + StringCipher.decode("") + name);
        if (name.contains(StringCipher.decode("")) || name.contains(StringCipher.decode("")) || name.contains(StringCipher.decode(""))) {
            inSpecialPage = true;
        } else {
            inSpecialPage = false;
        }
        if (name.contains(StringCipher.decode(""))) {
            ActivityTracker.getInstance().add(activity);
        }
    }

    /**
     * act发生destroy
     *
     * @param activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.getInstance().remove(activity);
    }


    @Override
    public void onActivityStarted(Activity activity) {
        ActivityTracker.inBackground = false;
        AppQuitUtils.attach(activity);
        if (shouldSkipActivity(activity)) {
            inSpecialPage = false;
            return;
        }
        String action = SignRewardHelper.TAG + StringCipher.decode("") + DeviceChecks.isRestricted() + StringCipher.decode("") + !GuideRewardUtils.isFinishGuide()
                + StringCipher.decode("") + AwardGate.INSTANCE.isDeviceMatched();
        LaunchLog.log(action);
        if (DeviceChecks.isRestricted() || !GuideRewardUtils.isFinishGuide() || AwardGate.INSTANCE.isDeviceMatched()) {
            return;
        }
        inSpecialPage = false;
        SignRewardHelper.fromMain = activity instanceof MainActivity;
        SignRewardHelper.pending = true;
        SignRewardHelper.fromSign = activity instanceof SignActivity;
        SignRewardHelper.show(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String name = activity.getLocalClassName();
        LaunchLog.log(SignRewardHelper.TAG + StringCipher.decode("") + name);
        if (name.contains(StringCipher.decode("")) || name.contains(StringCipher.decode("")) || name.contains(StringCipher.decode(""))) {
            inSpecialPage = false;
        }
        ActivityTracker.inBackground = true;
        AppQuitUtils.detach(activity);
        SignRewardHelper.cancel();
    }
}
