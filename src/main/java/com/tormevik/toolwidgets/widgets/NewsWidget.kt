package com.tormevik.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.image.scanner.util.AnalyticsTracker
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.Prefs
import unnamed.ThreadHelper
import com.book.step.StringCipher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tormevik.toolwidgets.R
import com.tormevik.toolwidgets.data.BaiduInfoDataNew
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.random.Random
import unnamed.AppContext
import unnamed.DeviceChecks
import unnamed.NewsCache
import unnamed.NewsWidgetUpdater

class NewsWidget : AppWidgetProvider() {
  companion object {
    private val TAG = StringCipher.decoder("")
    val ACTION_WIDGET_TICK = StringCipher.decoder("")
    val ACTION_REFRESH = StringCipher.decoder("")
    val EXTRA_INDEX = StringCipher.decoder("")
    val EXTRA_TITLE = StringCipher.decoder("")
    val ACTION_DETAIL_CLICK = StringCipher.decoder("")
    private val ACTION_STEP_UPDATE = StringCipher.decoder("")
  }

  private var image1Loaded = false
  private var image2Loaded = false
  private var title1 = ""

  private fun showTitleAnimation(context: Context, views: RemoteViews) {
    val childView = RemoteViews(context.packageName, R.layout.layout_news_title_anim)
    childView.setTextViewText(R.id.tv_news_title, title1)
    views.removeAllViews(R.id.rl_title1)
    views.addView(R.id.rl_title1, childView)
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val thisWidget = ComponentName(context, NewsWidget::class.java)
    appWidgetManager.updateAppWidget(thisWidget, views)
  }

  private fun bindNewsItems(context: Context, views: RemoteViews) {
    Logger.debug(TAG, StringCipher.decoder(""))
    val newsJsonStr: String? = NewsCache.cachedNewsJson()
    if (newsJsonStr == null || newsJsonStr.isEmpty()) {
      Logger.debug(TAG, StringCipher.decoder(""))
      return
    }
    val hotSearchItems: List<BaiduInfoDataNew>? = JSON.parseArray(newsJsonStr, BaiduInfoDataNew::class.java)
    if (hotSearchItems == null || hotSearchItems.isEmpty()) {
      Logger.debug(TAG, StringCipher.decoder(""),)
      return
    }
    if (!hotSearchItems.isEmpty()  && hotSearchItems.size > 0) {
      val (idx1, idx2) = pickDistinctIndices(hotSearchItems.size)
      Logger.debug(TAG, StringCipher.decoder("") + idx1 + StringCipher.decoder("") + idx2)
      Logger.debug(TAG, StringCipher.decoder("") + hotSearchItems[idx1].hotTitle + StringCipher.decoder("") + hotSearchItems[idx1].hotImage)
      Logger.debug(TAG, StringCipher.decoder("") + hotSearchItems[idx2].hotTitle + StringCipher.decoder("") + hotSearchItems[idx2].hotImage)
      views.setViewVisibility(R.id.widget_root_view, View.VISIBLE)
      views.setTextViewText(R.id.tv_news_title1, hotSearchItems[idx1].hotTitle)
      title1 = hotSearchItems[idx1].hotTitle
      Logger.debug(TAG, StringCipher.decoder("") + hotSearchItems[idx1].hotImage)
      Glide.with(context).asBitmap()
        .load(hotSearchItems[idx1].hotImage)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
        .into(object : SimpleTarget<Bitmap>() {
          override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            image1Loaded = true
            views.setImageViewBitmap(R.id.iv_news_img1, resource)
            Logger.debug(
              TAG,
              StringCipher.decoder("")
            )
            if (image1Loaded && image2Loaded) {
              AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, NewsWidget::class.java), views)
            }
          }
        })

      // 设置条目1点击事件
      val intent1 = Intent(context, NewsWidget::class.java)
      intent1.action = ""
      intent1.putExtra(EXTRA_TITLE, hotSearchItems[idx1].hotTitle)
      intent1.putExtra(EXTRA_INDEX, 0)
      intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      PushAutoTrackHelper.hookIntentGetBroadcast(context, 1000, intent1, PendingIntent.FLAG_CANCEL_CURRENT)
      val pendingIntent1 = PendingIntent.getBroadcast(context, 1000, intent1, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
      PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent1, context, 1000, intent1, PendingIntent.FLAG_CANCEL_CURRENT)
      views.setOnClickPendingIntent(R.id.rl_content1, pendingIntent1)

      // 设置条目2点击事件
      val intent2 = Intent(context, NewsWidget::class.java)
      intent2.action = ""
      intent2.putExtra(EXTRA_TITLE, hotSearchItems[idx2].hotTitle)
      intent2.putExtra(EXTRA_INDEX, 1)
      intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      PushAutoTrackHelper.hookIntentGetBroadcast(context, 1001, intent2, PendingIntent.FLAG_CANCEL_CURRENT)
      val pendingIntent2 = PendingIntent.getBroadcast(context, 1001, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
      PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent2, context, 1001, intent2, PendingIntent.FLAG_CANCEL_CURRENT)
      views.setOnClickPendingIntent(R.id.rl_content2, pendingIntent2)

      // 设置widget头部的点击事件
      val headerIntent = Intent(context, NewsWidget::class.java)
      headerIntent.action = ""
      headerIntent.putExtra(EXTRA_TITLE, hotSearchItems[idx2].hotTitle)
      headerIntent.putExtra(EXTRA_INDEX, 1)
      headerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      PushAutoTrackHelper.hookIntentGetBroadcast(context, 1002, headerIntent, PendingIntent.FLAG_CANCEL_CURRENT)
      val pendingHeaderIntent = PendingIntent.getBroadcast(context, 1002, headerIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
      PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingHeaderIntent, context, 1002, headerIntent, PendingIntent.FLAG_CANCEL_CURRENT)
      views.setOnClickPendingIntent(R.id.widget_rl_header, pendingHeaderIntent)

      views.setTextViewText(R.id.tv_news_content1, hotSearchItems[idx1].hotCount.toInt().toString() + StringCipher.decoder(""))
      views.setTextViewText(R.id.tv_news_title2, hotSearchItems[idx2].hotTitle)
      views.setTextViewText(R.id.tv_news_content2, hotSearchItems[idx2].hotCount.toInt().toString() + StringCipher.decoder(""))
      Logger.debug(TAG, StringCipher.decoder("") + hotSearchItems[idx2].hotImage)
      Glide.with(context).asBitmap()
        .load(hotSearchItems[idx2].hotImage)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
        .into(object : SimpleTarget<Bitmap>() {
          override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            image2Loaded = true
            views.setImageViewBitmap(R.id.iv_news_img2, resource)
            Logger.debug(
              TAG,
              StringCipher.decoder("")
            )
            if (image1Loaded && image2Loaded) {
              AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, NewsWidget::class.java), views)
            }
          }
        })
    }
  }

  /**
   * 从给定的条目数中随机获取两个索引；条目多于一个时两个索引不同。
   *
   * @param size 条目总数
   * @return 一个包含两个整数索引的 [Pair]，索引范围在 [0, size) 内
   */
  private fun pickDistinctIndices(size: Int): Pair<Int, Int> {
    if (size == 1) {
      return Pair(0, 0)
    }
    if (size == 2) {
      return Pair(0, 1)
    }
    val rnd = Random.Default
    val idx1 = (0 until size).random(rnd)
    val idx2 = (0 until size).random(rnd)
    if (idx1 == idx2) {
      return pickDistinctIndices(size)
    } else {
      return Pair(idx1, idx2)
    }
  }

  /**
   * 构建 RemoteViews。
   *
   * 不满足显示新闻的条件时，使用带步数显示的退出布局；
   * 否则在新闻小部件布局中绑定新闻条目。
   *
   * @param context 应用上下文
   * @param steps 显示的步数
   * @return 构建好的 [RemoteViews] 对象
   */
  private fun buildRemoteViews(
    context: Context,
    steps: Int
  ): RemoteViews {
    var views = RemoteViews(context.packageName, R.layout.layout_news_widget)

    if (DeviceChecks.isFrozen() || TextUtils.isEmpty(DeviceChecks.rawStepText())) {
      views = RemoteViews(context.packageName, R.layout.layout_widget_exit_step)
      views.setTextViewText(R.id.tv_step, steps.toString())
    } else if (DeviceChecks.isBlocked()) {
      views = RemoteViews(context.packageName, R.layout.layout_widget_exit_step)
      views.setTextViewText(R.id.tv_step, steps.toString())
    } else {
      bindNewsItems(context, views)
    }
    return views
  }

  private fun refreshWidget(
    context: Context,
    steps: Int
  ) {
    val remoteViews = buildRemoteViews(context, steps)
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val componentName = ComponentName(context, NewsWidget::class.java)
    appWidgetManager.updateAppWidget(componentName, remoteViews)
    ThreadHelper.runOnMainThreadDelayed(object : Runnable {
      override fun run() {
        showTitleAnimation(context, remoteViews)
      }
    }, 8000L)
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

  override fun onReceive(context: Context, intent: Intent?) {
    super.onReceive(context, intent)
    val action = intent?.action ?: return
    Logger.debug(TAG, StringCipher.decoder("") + action)
    if (StringUtils.equals(action, "")) {
      val homeActivityClass = AppContext.get().navigator().launcherTarget().javaClass
      val itemIntent = Intent(context, homeActivityClass)
      itemIntent.putExtra(StringCipher.decoder(""), true)
      itemIntent.putExtra(EXTRA_TITLE, intent.getStringExtra(EXTRA_TITLE))
      itemIntent.putExtra(EXTRA_INDEX, intent.getIntExtra(EXTRA_INDEX, 0))
      itemIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      context.startActivity(itemIntent)
      Logger.debug(TAG, StringCipher.decoder(""))
    }

    if (StringUtils.equals(action, ACTION_REFRESH)) {
      refreshWidget(context, 0)
      Logger.debug(TAG, StringCipher.decoder(""))
    }

    if (StringUtils.equals(action, StringCipher.decoder(""))) {
      Logger.debug(TAG, StringCipher.decoder(""))
      NewsWidgetUpdater.startNewsWidgetUpdates(context)
    }

    if (ACTION_STEP_UPDATE == intent.action) {
      val stepVal = intent.getIntExtra(StringCipher.decoder(""), 0)
      Logger.info(TAG, StringCipher.decoder("") + stepVal)
      refreshWidget(context, stepVal)
    } else {
      Logger.info(TAG, StringCipher.decoder(""))
    }
  }

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray
  ) {
    super.onUpdate(context, appWidgetManager, appWidgetIds)
    for (appWidgetId in appWidgetIds) {
      Logger.info(TAG, StringCipher.decoder("") + appWidgetId)
      val views = buildRemoteViews(context, 0)
      appWidgetManager.updateAppWidget(appWidgetId, views)
    }
  }

}
