package com.renrilin.stepaward.module.notify

import android.content.Intent
import android.text.TextUtils
import com.renrilin.stepaward.base.utils.ActivityLauncher
import com.renrilin.stepaward.base.utils.DeviceUtils
import com.renrilin.stepaward.base.utils.EventReporter
import com.renrilin.stepaward.base.utils.NetUtil
import com.renrilin.stepaward.base.utils.PrefChecker
import com.renrilin.stepaward.business.utils.PermissionChecker
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.network.HttpManager
import com.telravik.tool.network.RequestBuilder
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.NotifyPermission
import com.telravik.tool.utils.Prefs
import com.book.step.StringCipher
import com.rn.io.utils.AppState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DeviceChecks

object PushNotification {

    private var timerDisposable: Disposable? = null

    private var currentBean: PushBean? = null
    private var imageBytes: ByteArray? = null

    // On first call stores a deadline 24 hours ahead; afterwards tells whether it has not passed yet.
    private fun isBeforeDeadline(): Boolean {
        val pref =
            Prefs.getLong(StringCipher.decoder(""), -1L)
        if (pref == -1L) {
            val millis = DeviceUtils.futureMillis(24)
            Prefs.putLong(
                StringCipher.decoder(""), millis.toLong()
            )
            return true
        }
        return System.currentTimeMillis() < pref
    }

    private fun launchTopPushActivity() {
        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("")
        )
        val targetActivityName =
            StringCipher.decoder("")
        EventReporter.report(
            targetActivityName,
            StringCipher.decoder(""),
            currentBean?.id.toString(),
            StringCipher.decoder(""),
            StringCipher.decoder(""),
        )

        val context = Utils.getApp()
        val intent = NotifyTopPushActivity.createIntent(context)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            intent.putExtra(
                StringCipher.decoder(""), currentBean?.id.toString()
            )
            intent.putExtra(
                StringCipher.decoder(""), currentBean?.jumpConfig
            )
            intent.putExtra(
                StringCipher.decoder(""), currentBean?.imageUrl
            )

            imageBytes?.let {
                intent.putExtra(StringCipher.decoder(""), it)
            }

            ActivityLauncher.startActivity(intent)
        }
    }

    private fun shouldSkip(): Boolean {
        val romName = DeviceChecks.romName()
        if (StringCipher.decoder("") == romName) {
            return true
        }
        return false
    }

    private fun checkOppoPermission(): Boolean {
        if (PermissionChecker.isOppoPushEnabled()) {
            if (RomUtils.isOppo()) {
                if (isBeforeDeadline()) {
                    Logger.log(
                        StringCipher.decoder(""),
                        StringCipher.decoder("")
                    )
                    return true
                }
                Logger.log(
                    StringCipher.decoder(""),
                    StringCipher.decoder("")
                )
            }
            return false
        }
        return false
    }

    private fun selectActiveBean(list: ArrayList<PushBean>): Boolean {
        val timePattern = StringCipher.decoder("")
        for (bean in list) {
            if (!TextUtils.isEmpty(bean.startTime) && !TextUtils.isEmpty(bean.endTime)) {
                if (bean.startTime.contains(timePattern) && bean.endTime.contains(timePattern)) {
                    if (PrefChecker.isInTimeWindow(
                            bean.startTime.trim(),
                            bean.endTime.trim()
                        )
                    ) {
                        currentBean = bean
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun refreshPushState() {
        if (DeviceChecks.isBlocked() || TextUtils.isEmpty(DeviceChecks.romName())) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return
        }
        checkOtherSetting()
    }

    private fun fetchPushList() {
        val req =
            StringCipher.decoder("")
        HttpManager.send(RequestBuilder.build(req)).enqueue(ResponseCallback())
    }

    @Synchronized
    private fun isFetchTooFrequent(): Boolean {
        val now = TimeUtils.getNowMills()
        val lastTime = Prefs.readLong(StringCipher.decoder(""))
        val halfHour = (30 * 60 * 1000).toLong()
        if (now - lastTime < halfHour) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("") + lastTime + StringCipher.decoder("") + now,
            )
            return true
        }
        Prefs.putLong(StringCipher.decoder(""), now)
        val dateStr = TimeUtils.millis2String(
            now,
            TimeUtils.getSafeDateFormat(StringCipher.decoder(""))
        )
        val countKey = StringCipher.decoder("") + dateStr
        val todayCount = Prefs.readInt(countKey)
        if (todayCount >= 10) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return true
        }
        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("") + (todayCount + 1) + StringCipher.decoder("")
        )
        Prefs.putInt(countKey, todayCount + 1)
        return false
    }

    private fun cancelTimer() {
        timerDisposable?.let {
            it.dispose()
            timerDisposable = null
        }
    }

    private fun checkOtherSetting() {
        if (!NotifyPermission.isGranted()) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return
        }

        if (checkOppoPermission()) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return
        }

        val raw =
            Prefs.readString(StringCipher.decoder(""))
        if (TextUtils.isEmpty(raw)) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return
        }

        val list = JSON.parseArray(raw, PushBean::class.java)
            ?: throw NullPointerException(StringCipher.decoder(""))

        if (!selectActiveBean(list as ArrayList<PushBean>)) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return
        }

        if (!hasRemainingShowTimes()) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return
        }

        if (isFetchTooFrequent()) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return
        }

        if (AppState.isForeground(Utils.getApp())) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return
        }
        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("")
        )
        NetUtil.checkOtherSetting({
            launchTopPushActivity()
        }, {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
        })
    }

    private fun hasRemainingShowTimes(): Boolean {
        if (currentBean == null) return false
        val key = PrefChecker.todayKey()
        val shown = Prefs.getInt(key + currentBean?.id, 0)
        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("") + currentBean?.id + StringCipher.decoder("") + shown + StringCipher.decoder("") + currentBean?.showTimes
        )
        return shown < currentBean!!.showTimes
    }

    private fun onTimerTick(tick: Long) {
        if (shouldSkip()) {
            cancelTimer()
            return
        }
        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("")
        )
        refreshPushState()
    }

    fun startTimer() {
        if (shouldSkip()) return
        cancelTimer()
        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("")
        )
        timerDisposable =
            Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tick -> onTimerTick(tick) }
    }

    fun refreshOnResume() {
        val romName = DeviceChecks.romName()
        if (TextUtils.isEmpty(romName)) return
        if (StringCipher.decoder("") == romName) return

        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("") + DeviceChecks.romName()
        )
        val now = System.currentTimeMillis()
        val last =
            Prefs.readLong(StringCipher.decoder(""))
        if (now - last < 15 * 60 * 1000) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
            return
        }
        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("")
        )
        Prefs.putLong(
            StringCipher.decoder(""), now
        )
        fetchPushList()
    }
}
