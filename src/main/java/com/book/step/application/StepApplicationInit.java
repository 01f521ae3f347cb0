package com.book.step.application;

import android.app.Application;
import android.text.TextUtils;

import com.renrilin.stepaward.business.event.AccountEvent;
import com.renrilin.stepaward.business.net.bean.account.LoginResultBean;
import com.renrilin.stepaward.business.utils.ConfigUtils;
import com.renrilin.stepaward.module.logout.BeforeLogoutHandler;
import com.renrilin.stepaward.module.main.MainActivity;
import com.telravik.tool.bucket.UserBucket;
import com.telravik.tool.network.RequestHeader;
import com.telravik.tool.utils.LaunchLog;
import com.telravik.tool.utils.ProductUtils;
import com.book.step.R;
import com.book.step.StringCipher;
import com.noah.tool.launch.ApplicationInit;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.TokenHolder;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChannelUtils;
import unnamed.DeviceChecks;
import unnamed.InterceptorFactory;

/**
 * 初始化SDK
 *
 */
public class StepApplicationInit extends ApplicationInit {

    @Override
    public void attachBaseContext(Application application) {
        super.attachBaseContext(application);
    }

    @Override
    public void onCreate(Application application, boolean mainProcess) {
        super.onCreate(application, mainProcess);
        EventBus.getDefault().register(new LoginEventSubscriber());
    }

    @Override
    public SceneAdParams getSceneAdParams(Application application) {
        String channel = ChannelUtils.getChannel(application);
        // 构建广告SDK参数
        SceneAdParams.Builder builder = SceneAdParams.builder()
                .oo0OOoOO(ProductUtils.getProductId())
                .mainActivityClass(MainActivity.class)
                .beforeLogoutHint(BeforeLogoutHandler.class)
                .O00O00O0(ProductUtils.isDebug() ? 0 : 1)
                .oo000O0o("")
                .oo00o000("")
                .channel(channel)
                .oOo0O00(StringCipher.decode(""))
                .o0ooooOO(201)
                .oo00oO(DeviceChecks.isEmulator())
                .appName(application.getResources().getString(R.string.app_name))
                .OO0O000("")
                .o0O0OOo(ProductUtils.getProductId())
                .oO00o0(InterceptorFactory.create())
                .ooOoO0oo(StringCipher.decode(""))
                .o00oOOOo("")
                .oOOoOooO(StringCipher.decode(""))
                .oo00Ooo0("")
                .oo0O0000(UserBucket.getInstance().getBucket())
                .o00OOOO("")
                .oO0o0oo(() -> ConfigUtils.getString(StringCipher.decode(""), application))
                .o0OoO0Oo(() -> RequestHeader.create(application))
                .oo0000oO(false)
                .oOoOoO0o(StringCipher.decode(""))
                .oo000O("")
                .oo000OoO("")
                .o0ooo000("")
                .oO0ooO("")
                .ooOOO0O("")
                .o0OOoO00("")
                .o0OOO00("")
                .ooooOOOo("")
                .oO0oo000("")
                .oO000oO0("")
                .o0O0o("")
                .oO0OoooO(true)
                .oOOO(StringCipher.decode(""))
                .oOOo0o0(true)
                .oO0OO00(true)
                .oOO0o0OO(StringCipher.decode(""))
                .o0OOOooO("")
                .o00o0oOo("")
                .o00o0OO0("")
                .oO000O0o(true)
                .mainActivityClass(MainActivity.class)
                .o0OOoO0o(Collections.singletonList(StringCipher.decode("")))
                .oOOOO0o0(channel.equals(StringCipher.decode("")) ? 1 : 0);
        if (channel.equals(StringCipher.decode(""))
                || channel.equals(StringCipher.decode(""))
        ) {
            if (!TextUtils.isEmpty(StringCipher.decode(""))
                    || !TextUtils.isEmpty(StringCipher.decode(""))) {
                builder.O00OOO0( StringCipher.decode(""))
                        .oO00OoOo( StringCipher.decode(""));
            }
        }
        return builder.build();
    }

    @Override
    public void afterCreate(Application application) {
        if (application != null) {
            LaunchLog.log(StringCipher.decode(""));
            LaunchLog.log(StringCipher.decode(""));
        }
    }


    public static final class LoginEventSubscriber {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(AccountEvent message) {
            if (message == null) {
                return;
            }
            switch (message.getType()) {
                case 3:
                    if (message.getData() instanceof LoginResultBean) {
                        LoginResultBean bean = (LoginResultBean) message.getData();
                        if (null != bean) {
                            TokenHolder.setToken(bean.getToken());
                        }
                    }
                    break;
                case 4:
                    TokenHolder.setToken("");
                    break;
                default:
                    break;
            }
        }
    }
}
