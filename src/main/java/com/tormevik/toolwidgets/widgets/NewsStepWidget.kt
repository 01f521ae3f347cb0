package com.tormevik.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.image.scanner.util.AnalyticsTracker
import com.renrilin.stepaward.base.utils.NetUtil
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.Prefs
import unnamed.ThreadHelper
import com.book.step.StringCipher
import com.tormevik.toolwidgets.R
import com.tormevik.toolwidgets.data.BaiduInfoDataNew
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.AppContext
import unnamed.DeviceChecks
import unnamed.NewsStore
import unnamed.NewsWidgetUpdater

class NewsStepWidget : AppWidgetProvider() {
    private var hotIndex = 0
    private var currentTitle: String = ""

    private fun refreshTitleViews(
        context: Context,
        rmView: RemoteViews
    ) {
        val titleView = RemoteViews(context.packageName, R.layout.layout_news_title_anim)
        rmView.removeAllViews(R.id.ll_news_title)
        rmView.addView(R.id.ll_news_title, titleView)
        rmView.setTextViewText(R.id.tv_news_title, currentTitle)
        AppWidgetManager.getInstance(context).updateAppWidget(
            ComponentName(context, NewsStepWidget::class.java),
            rmView
        )
    }

    /**
     * 刷新新闻视图，8秒后重新绑定标题
     */
    private fun updateWidgetWithDelay(context: Context, steps: Int) {
        val rmView = createRemoteView(context, steps)

        // 立即更新小工具
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(
            ComponentName(context, NewsStepWidget::class.java),
            rmView
        )

        ThreadHelper.runOnMainThreadDelayed({ refreshTitleViews(context, rmView) }, 8000L)
    }

    private fun createRemoteView(context: Context, steps: Int): RemoteViews {
        var remoteViews = RemoteViews(context.packageName, R.layout.layout_news_step)
        if (!DeviceChecks.isRestricted() && !TextUtils.isEmpty(DeviceChecks.getNewsConfig())) {
            bindNewsData(context, true, remoteViews)
        } else {
            remoteViews = createExitStepViews(context, steps)
        }
        NetUtil.checkNetwork(onFailed = {
            remoteViews = createExitStepViews(context, steps)
            Logger.i(logTag, StringCipher.decoder(""))
        })
        return remoteViews
    }

    private fun createExitStepViews(context: Context, steps: Int): RemoteViews {
        val rmView = RemoteViews(context.packageName, R.layout.layout_widget_exit_step)
        rmView.setTextViewText(R.id.tv_step, steps.toString())
        return rmView
    }

    private fun bindNewsData(
        context: Context,
        refreshHot: Boolean,
        rmView: RemoteViews
    ) {
        Logger.d(logTag, StringCipher.decoder(""))
        val newsInfoStr = NewsStore.getNewsJson()
        if (newsInfoStr == null || newsInfoStr.isEmpty()) {
            Logger.d(logTag, StringCipher.decoder(""))
            return
        }
        val newsDataNetList = JSON.parseArray(newsInfoStr, BaiduInfoDataNew::class.java)
        if (newsDataNetList == null || newsDataNetList.isEmpty()) {
            Logger.d(logTag, StringCipher.decoder(""))
            return
        }
        if (!newsDataNetList.isEmpty() && newsDataNetList.size > 0) {
            var hotNewsIndex = hotIndex
            if (refreshHot) {
                hotNewsIndex = randomIndex(newsDataNetList.size)
                hotIndex = hotNewsIndex
            }
            Logger.d(logTag, StringCipher.decoder("") + hotNewsIndex)
            Logger.d(logTag, StringCipher.decoder("") + newsDataNetList[hotNewsIndex].hotTitle)
            currentTitle = newsDataNetList[hotNewsIndex].hotTitle
            rmView.setViewVisibility(R.id.widget_root_view, View.VISIBLE)
            rmView.setTextViewText(R.id.tv_news_title, newsDataNetList[hotNewsIndex].hotTitle)
            val intentNews = Intent(context, NewsStepWidget::class.java).apply {
                action = ""
                putExtra(titleKey, newsDataNetList[hotNewsIndex].hotTitle)
                putExtra(stepKey, 0)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 1004, intentNews, PendingIntent.FLAG_CANCEL_CURRENT)
            val pendingIntentNews = PendingIntent.getBroadcast(context, 1004, intentNews, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntentNews, context, 1004, intentNews, PendingIntent.FLAG_CANCEL_CURRENT)
            rmView.setOnClickPendingIntent(R.id.ll_news, pendingIntentNews)
            val intentNews1 = Intent(context, NewsStepWidget::class.java).apply {
                action = ""
                putExtra(titleKey, newsDataNetList[hotNewsIndex].hotTitle)
                putExtra(stepKey, 0)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 1005, intentNews1, PendingIntent.FLAG_CANCEL_CURRENT)
            val pendingIntentNews1 = PendingIntent.getBroadcast(context, 1005, intentNews1, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntentNews1, context, 1005, intentNews1, PendingIntent.FLAG_CANCEL_CURRENT)
            rmView.setOnClickPendingIntent(R.id.ll_hot_news, pendingIntentNews1)
            val intentStep = Intent(context, NewsStepWidget::class.java).apply {
                action = ""
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 1006, intentStep, PendingIntent.FLAG_CANCEL_CURRENT)
            val pendingIntentStep = PendingIntent.getBroadcast(context, 1006, intentStep, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntentStep, context, 1006, intentStep, PendingIntent.FLAG_CANCEL_CURRENT)
            rmView.setOnClickPendingIntent(R.id.ll_step, pendingIntentStep)
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        AnalyticsTracker.trackKeyValues(
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            ""
        )
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Prefs.putBoolean(StringCipher.decoder(""), true)
        AnalyticsTracker.trackKeyValues(
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            StringCipher.decoder(""),
            ""
        )
    }

    companion object {
        private val logTag = StringCipher.decoder("")

        @JvmField
        val stepKey: String = StringCipher.decoder("")

        @JvmField
        val titleKey: String = StringCipher.decoder("")
    }

    private fun randomIndex(listSize: Int): Int {
        return (0 until listSize).random()
    }


    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        val intentAction = intent?.action ?: return
        Logger.d(logTag, StringCipher.decoder("") + intentAction)


        if (StringUtils.equals(intentAction, "")) {
            // 处理点击小部件的逻辑
            val defaultActivityClass =
                AppContext.getInstance().getPageConfig().getHomePage().javaClass
            val intentJump = Intent(context, defaultActivityClass).apply {
                putExtra(StringCipher.decoder(""), true)
                putExtra(titleKey, intent.getStringExtra(titleKey))
                putExtra(stepKey, intent.getIntExtra(stepKey, 0))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intentJump)
            Logger.d(logTag, StringCipher.decoder(""))
        }
        if (StringUtils.equals(intentAction, "")) {
            val defaultActivityClass =
                AppContext.getInstance().getPageConfig().getHomePage().javaClass
            val intentJump = Intent(context, defaultActivityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intentJump)
            AnalyticsTracker.trackKeyValues(
                StringCipher.decoder(""),
                StringCipher.decoder(""),
                StringCipher.decoder(""),
                StringCipher.decoder(""),
                StringCipher.decoder(""),
                StringCipher.decoder(""),
                ""
            )
            Logger.d(logTag, StringCipher.decoder(""))
        }
        if (StringUtils.equals(intentAction, "")) {
            updateWidgetWithDelay(context, 0)
            Logger.d(logTag, StringCipher.decoder(""))
        }
        if (StringUtils.equals(intentAction, StringCipher.decoder(""))) {
            Logger.d(logTag, StringCipher.decoder(""))
            NewsWidgetUpdater.startNewsWidgetUpdates(context)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            Logger.i(logTag, StringCipher.decoder("") + appWidgetId)
            val rmView = createRemoteView(context, 0)
            appWidgetManager.updateAppWidget(appWidgetId, rmView)
        }
    }
}
