package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.stepaward.push.PushMessageHandler;
import com.telravik.stepaward.push.PushRegister;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.RouterConfig;
import com.telravik.tool.utils.ActivityUtils;
import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.Logger;
import com.telravik.tool.utils.PushChannelUtils;
import com.book.step.StringCipher;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.igexin.sdk.PushManager;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/push/provider/PushProviderService")
public class PushProvider implements ArkProvider {

    private Context appContext;
    private boolean notificationGranted = false;
    private int pushChannel;

    private boolean isMainProcess(Context context) {
        String curProcessName = ActivityUtils.getCurrentProcessName();
        if (context.getPackageName().equals(curProcessName)) {
            return true;
        }
        return false;
    }

    private int resolvePushType(Context context, int pushType) {
        if (1 == pushType) {
            if (HeytapPushManager.isSupportPush(context)) {
                //OPPO手机使用OPPO推送
                pushType = 4;
            }
        }
        return pushType;
    }

    /**
     * 初始化个推SDK
     */
    public void initGetui() {
        PushManager.getInstance().initialize(appContext);
    }

    /**
     * 初始化
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 推送初始化
     */
    @Override
    public void initialize(final Context context, boolean notificationEnable) {
        final Context applicationContext = context.getApplicationContext();
        this.notificationGranted = notificationEnable;
        final int pushType = PushChannelUtils.getPushType();
        Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + pushType);
        // oppo push init
        HeytapPushManager.init(context, DebugUtils.isDebug());
        final int resolvedType = resolvePushType(applicationContext, pushType);

        //先向服务端确认推送平台，再处理推送集成
        ServerApi.getInstance(applicationContext).requestPushConfig(resolvedType, new IResponse<String>() {
            @Override
            public void onFailure(String code, String msg) {
                Logger.log(StringCipher.decoder(""), StringCipher.decoder("")+msg);
                dispatchPush(applicationContext, 1);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    Logger.log(StringCipher.decoder(""), StringCipher.decoder("")+s);
                    JSONObject jsonObject = new JSONObject(s);
                    boolean enabled = jsonObject.getBoolean(StringCipher.decoder(""));
                    if (enabled) {
                        dispatchPush(context, resolvedType);
                    } else {
                        dispatchPush(context, 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatchPush(context, 1);
                }
            }
        });
    }

    /**
     * vivo平台的推送通道初始化
     *
     * @param context 上下文
     */
    public void registerVivoPush(Context context) {
        try {
            PushClient.getInstance(context).initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        PushClient.getInstance(context).turnOnPush(state -> {
            // 0代表成功，非0代表失败
            if (state == 0) {
                // 通过getRegId接口获取regId
                String regId = PushClient.getInstance(context).getRegId();
                Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + regId);
                if (!TextUtils.isEmpty(regId)) {
                    PushMessageHandler.getInstance(context).processAndReport(6, regId);
                }
            } else {
                Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
            }
        });
    }

    /**
     * oppo平台推送通道初始化
     *
     * @param context 上下文
     */
    public void registerOppoPush(Context context) {
        try {

            StringCipher.decoder("");
            StringCipher.decoder("");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCipher.decoder(""));
                notificationManager.createNotificationChannel(notificationChannel);
            }
            HeytapPushManager.register(context, RouterConfig.getInstance().getPushConfig().getOppoAppKey(),
                    RouterConfig.getInstance().getPushConfig().getOppoAppSecret(), new ICallBackResultService() {

                @Override
                public void onRegister(int code, String s) {
                    Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + code);

                    if (code == 0) {//注册成功
                        Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + s);
                        PushMessageHandler.getInstance(context).processAndReport(4, s);

                    } else {
                        //注册失败
                        Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + code + StringCipher.decoder("") + s);
                    }
                }

                @Override
                public void onUnRegister(int code) {

                }

                @Override
                public void onGetPushStatus(int code, int status) {

                }

                @Override
                public void onGetNotificationStatus(int code, int status) {

                }

                @Override
                public void onSetPushTime(int code, String s) {

                }

                @Override
                public void onError(int i, String  s) {
                    Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + i + StringCipher.decoder("") + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 魅族平台推送通道初始化
     *
     * @param context 上下文
     */
    public void registerMeizuPush(Context context) {
        com.meizu.cloud.pushsdk.PushManager.register(context, RouterConfig.getInstance().getPushConfig().getMeizuAppId(), RouterConfig.getInstance().getPushConfig().getMeizuAppKey());
    }

    public void initPlatformPush(Context context) {
        int pushType = PushChannelUtils.getPushType();
        if (2 != pushType) {
            return;
        }
        PushRegister.register(context);
    }

    /**
     * 根据推送类型注册对应的推送通道
     *
     * @param context    上下文
     * @param pushType 要注册的推送通道
     */
    public void dispatchPush(Context context, int pushType) {
        Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + pushType);
        this.pushChannel = pushType;
        switch (pushType) {
            case 2: {
                initPlatformPush(context);
                break;
            }
            case 3: {
                if (isMainProcess(context)) {
                    handleOtherProcess(context);
                }
                break;
            }
            case 4: {                 //oppo
                registerOppoPush(context);
                break;
            }
            case 5: {                //魅族
                registerMeizuPush(context);
                break;
            }
            case 6: {                 //Vivo
                NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(StringCipher.decoder(""));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    boolean isEnable = notificationManager.areNotificationsEnabled();
                    if (isEnable) {
                        if (notificationGranted) {
                            Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + notificationGranted + StringCipher.decoder(""));
                            //vivo平台的推送通道集成
                            registerVivoPush(context);
                        } else {
                            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
                            initGetui();
                            pushChannel = 1;
                        }
                    } else {
                        Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
                        //vivo平台的推送通道集成
                        registerVivoPush(context);
                    }
                } else {
                    initGetui();
                    pushChannel = 1;
                }

                break;
            }
            default: {
                //个推初始化
                initGetui();
            }
            break;
        }
    }

    public void handleOtherProcess(Context context) {
    }

}
