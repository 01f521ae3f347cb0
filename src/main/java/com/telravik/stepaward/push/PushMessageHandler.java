package com.telravik.stepaward.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.telravik.stepaward.push.data.MessageComparator;
import com.telravik.stepaward.push.data.MessageInfo;
import com.telravik.stepaward.push.data.PushDataModel;
import com.telravik.stepaward.push.data.PushMessageInfo;
import com.telravik.tool.core.bus.EventBus;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.RouterConfig;
import com.telravik.tool.utils.ActivityUtils;
import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.Logger;
import com.telravik.tool.utils.Prefs;
import com.book.step.StringCipher;
import com.image.scanner.util.AnalyticsTracker;
import com.xm.ark.adcore.core.AdCoreSettings;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Random;

import unnamed.PushRepository;

/**
 * @Package com.telravik.stepaward.push
 * @fileName PushMessageHandler
 */
public class PushMessageHandler {

    public static final String PUSH_TYPE_KEY = StringCipher.decoder("");
    public static final String MESSAGE_ID_KEY = StringCipher.decoder("");
    public static final String EXTRA_KEY = StringCipher.decoder("");

    public static final String ACTION_KEY = StringCipher.decoder("");
    public static final String PARAM_KEY = StringCipher.decoder("");
    public static final String EVENT_KEY = StringCipher.decoder("");
    public static final String ROUTE_KEY = StringCipher.decoder("");

    /**
     * Double-checked locking relies on volatile so that other threads never see a half-built
     * instance.
     */
    private static volatile PushMessageHandler instance;
    private static final String PREFS_NAME = StringCipher.decoder("");
    private final boolean debugEnabled = DebugUtils.isDebug();
    private final String tag = PushMessageHandler.class.getSimpleName();
    private final String keyPrefix = StringCipher.decoder("");
    private boolean handling = false;

    int notifyIdBase = 100000;
    int notifyIdStep = 1000;

    private Context context;
    private Context appContext;
    private HandlerThread handlerThread;
    private ArrayList<MessageInfo> pendingMessages;
    private MessageComparator comparator;

    private SharedPreferences prefs;

    private PushDataModel dataModel;
    private PushRepository repository;

    private static NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Random random;

    /**
     * Only the first caller's context is kept for the life of the process. Contexts passed to
     * later getInstance calls are ignored.
     */
    private PushMessageHandler(Context context) {
        this.appContext = context.getApplicationContext();
        this.context = context;

        dataModel = PushDataModel.getInstance(context);
        repository = PushRepository.getInstance(context);

        handlerThread = new HandlerThread(StringCipher.decoder(""));
        handlerThread.start();
        pendingMessages = new ArrayList<>();
        comparator = new MessageComparator();

        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        initNotification();
    }

    private void initNotification() {
        random = new Random();
        notificationBuilder = new NotificationCompat.Builder(appContext);
        notificationBuilder
                // 设置状态栏内的小图标
                .setSmallIcon(RouterConfig.getInstance().getConfig().getIconRes())
                // 设置通知内容的点击后是否消失
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                // 设置通知的优先级：默认
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setTicker(StringCipher.decoder(""));

        // The notification manager is static but is assigned only here, once, because the class is
        // a singleton.
        notificationManager = (NotificationManager) appContext.getApplicationContext()
                .getSystemService(StringCipher.decoder(""));
    }

    public static PushMessageHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (PushMessageHandler.class) {
                if (instance == null) {
                    instance = new PushMessageHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only msgId 6 forwards the result to the event bus. Every other id is only logged.
     */
    private void handleResult(int msgId, String result) {
        switch (msgId) {
            case 6:
                Logger.i(StringCipher.decoder(""), StringCipher.decoder(""));

                EventBus.post(StringCipher.decoder(""), result);
                break;
            default:
                Logger.i(StringCipher.decoder(""), StringCipher.decoder(""));
                break;
        }
    }

    public void handleMessage(PushMessageInfo messageInfo) {
        // This takes the same class lock as getInstance, so messages are handled one at a time.
        synchronized (PushMessageHandler.class) {
            Logger.i(StringCipher.decoder(""), StringCipher.decoder("") + (messageInfo != null ? messageInfo.toString() : messageInfo));
            if (messageInfo != null) {
                // A passThrough value of 0 means the message navigates. For any other value, only
                // the analytics step below runs.
                int showType = messageInfo.getPassThrough();
                int responseType = messageInfo.getResponseType();
                String responseParams = messageInfo.getResponseParams();
                if (showType == 0) {
                    // 直接打开主界面
                    if (TextUtils.isEmpty(responseParams)) {
                        String mainActivity = ActivityUtils.getMainActivityName(appContext);
                        if (!TextUtils.isEmpty(mainActivity)) {
                            Intent intent = new Intent();
                            intent.setClassName(appContext.getPackageName(), mainActivity);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityUtils.startActivity(appContext, intent);
                        }
                        return;
                    }

                    // A responseType of 0 routes the parameters as a router URI, and 1 hands them
                    // to the ad core. Any other value does nothing.
                    if (responseType == 0) {
                        ARouter.getInstance().build(Uri.parse(responseParams)).navigation();
                    }else if(responseType==1){
                        if (responseParams.contains(StringCipher.decoder(""))){
                            // URLs that contain the marker need the original context, and if it is
                            // null they are dropped. All other URLs use the application context.
                            if(null != context){
                                AdCoreSettings.handleUrl(context,responseParams);
                            }
                        }else {
                            AdCoreSettings.handleUrl(appContext, responseParams);
                        }
                    }
                }
                // Tracking runs after any navigation, whatever the passThrough value, unless the
                // empty-parameter branch has already returned.
                if (!TextUtils.isEmpty(responseParams) && responseParams.contains(StringCipher.decoder(""))){
                    try {
                        // The text after the first marker is split into key/value pairs. A pair
                        // with the event marker sets the event name, and other pairs become JSON
                        // fields. Pairs without a value are skipped.
                        String url = responseParams.substring(responseParams.indexOf(StringCipher.decoder("")) + 1);
                        String[] tagList = url.split(StringCipher.decoder(""));
                        String event = StringCipher.decoder("");
                        JSONObject object = new JSONObject();
                        object.put(StringCipher.decoder(""),StringCipher.decoder(""));
                        for (int i=0;i<tagList.length;i++){
                            String stringList[] = tagList[i].split(StringCipher.decoder(""));
                            if(tagList[i].contains(StringCipher.decoder(""))){
                                if(stringList.length>1){
                                    event = stringList[1];
                                }
                            }else {
                                if(stringList.length>1){
                                    object.put(stringList[0],stringList[1]);
                                }
                            }
                        }

                        AnalyticsTracker.INSTANCE.track(event,object);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } else {
                // 直接打开主界面
                String mainActivity = ActivityUtils.getMainActivityName(appContext);
                if (!TextUtils.isEmpty(mainActivity)) {
                    Intent intent = new Intent();
                    intent.setClassName(appContext.getPackageName(), mainActivity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(appContext, intent);
                }
            }
        }
    }

    public void processAndReport(int msgId, String data) {
        // Empty data is never sent. The outcome is still passed to handleResult, so listeners for
        // id 6 always get a reply.
        if (TextUtils.isEmpty(data)) {
            Logger.i(StringCipher.decoder(""), StringCipher.decoder("") + msgId + StringCipher.decoder(""));
            handleResult(msgId, StringCipher.decoder(""));
            return;
        }

        // The timestamp is taken before the request starts, so a success stores the send time
        // rather than the response time.
        String currTimeStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decoder("")));
        // A report is skipped when the formatted time matches the last stored success for this
        // msgId. How often reports can repeat therefore depends on the date pattern's granularity.
        if (currTimeStr.equals(Prefs.getString(keyPrefix + msgId))) {
            // 与上次上报成功时记录的时间相同则不再上报
            Logger.i(StringCipher.decoder(""), currTimeStr + StringCipher.decoder("") + msgId);
            handleResult(msgId, StringCipher.decoder(""));
            return;
        }
        Logger.i(StringCipher.decoder(""), StringCipher.decoder("") + msgId + "   " + data);
        repository.report(msgId, data, new IResponse<Object>() {
            @Override
            public void onFailure(String code, String msg) {
                Logger.i(StringCipher.decoder(""), StringCipher.decoder("") + msg);
                handleResult(msgId, StringCipher.decoder("") + msg);
            }

            @Override
            public void onSuccess(Object model) {
                // The timestamp is stored only on success, so a failed report can be retried
                // within the same period.
                Prefs.putString(keyPrefix + msgId, currTimeStr);

                Logger.i(StringCipher.decoder(""), StringCipher.decoder("") + msgId + "   " + model);
                handleResult(msgId, StringCipher.decoder(""));
            }
        });
    }
}
