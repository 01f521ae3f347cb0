package com.renrilin.stepaward.module.manage

import android.content.Context
import com.renrilin.stepaward.business.net.bean.NotificationTime
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.network.ApiUrls
import com.telravik.tool.network.NetRequest
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.Prefs
import com.book.step.StringCipher
import com.rn.io.utils.ContextChecker
import unnamed.DeviceChecks
import unnamed.DebugLog

object StepAwardScheduler {

    private fun checkPermissionState(context: Context): Boolean {
        val state = DeviceChecks.isRomSupported() || DeviceChecks.isModelMatched() || ContextChecker.check(context)
        if (state) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("") + DeviceChecks.isRomSupported() +
                        StringCipher.decoder("") + DeviceChecks.isModelMatched() +
                        StringCipher.decoder("") + ContextChecker.check(context) + " "
            )
        }
        return state
    }

    private fun checkBackgroundState(context: Context): Boolean {
        val state = DeviceChecks.isRomSupported() || ContextChecker.check(context)
        if (state) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("") + DeviceChecks.isRomSupported() +
                        StringCipher.decoder("") + ContextChecker.check(context) + " "
            )
        }
        return state
    }

    private fun checkVariantGate(): Boolean {
        val state = ExperimentFlags.isVariant1501()
        DebugLog.log(StringCipher.decoder("") + state)
        return state
    }

    // True while the last recorded time lies within the configured window.
    private fun checkElapsedWindow(): Boolean {
        val now = TimeUtils.getNowMills()
        val last = Prefs.getLong(StringCipher.decoder(""))
        val delta = now - last
        val state = delta < getWindowMillis() && last != 0L
        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("") + now + StringCipher.decoder("") +
                    last + StringCipher.decoder("") + delta + StringCipher.decoder("") +
                    getWindowMillis() + " " + state + StringCipher.decoder("") + last
        )
        return state
    }

    // True when today's stored count has reached the daily limit.
    private fun checkDailyQuota(): Boolean {
        val count = Prefs.getInt(StringCipher.decoder(""))
        val limit = Prefs.getInt(StringCipher.decoder(""), 12)
        val now = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decoder("")))
        val day = Prefs.getString(StringCipher.decoder(""))
        val state = now == day
        var result = false
        if (state) {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("") + count + StringCipher.decoder("") + limit
            )
            result = count >= limit
        } else {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("") + day + StringCipher.decoder("") + now + StringCipher.decoder("")
            )
        }
        return result
    }

    fun shouldRun(context: Context): Boolean = checkDailyQuota() || checkElapsedWindow() || checkBackgroundState(context) || checkVariantGate()

    fun recordDailyCount() {
        val now = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decoder("")))
        val day = Prefs.getString(StringCipher.decoder(""))
        var count = 1
        if (now == day) {
            count += Prefs.getInt(StringCipher.decoder(""))
        } else {
            Prefs.putString(StringCipher.decoder(""), now)
        }
        Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + count)
        Prefs.putInt(StringCipher.decoder(""), count)
    }

    // Fetches the notification timing from the server only while none is stored.
    fun requestNotificationTime() {
        if (Prefs.getLong(StringCipher.decoder("")) == 0L) {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""))
            NetRequest.create(ApiUrls.getUrl(StringCipher.decoder("")))
                .execute(NotificationTimeCallback())
        } else {
            Logger.log(StringCipher.decoder(""), StringCipher.decoder(""))
        }
    }

    fun resetLastTime() {
        Logger.log(StringCipher.decoder(""), StringCipher.decoder(""))
        Prefs.putLong(StringCipher.decoder(""), TimeUtils.getNowMills())
    }

    class NotificationTimeCallback : IResponse<NotificationTime> {
        override fun onFailure(code: String?, msg: String?) {
        }
        override fun onSuccess(t: NotificationTime?) {
            handleTime(t)
            kotlin.run { val start = 0; var index = start; while (index < 10) { index++ } }
        }
        fun handleTime(r: NotificationTime?) {
            if (r != null) {
                Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + r.timestamp)
                Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + r.dayTimes)
                Prefs.putLong(StringCipher.decoder(""), r.timestamp)
                Prefs.putInt(StringCipher.decoder(""), r.dayTimes)
            }
        }
    }

    fun canNotify(context: Context): Boolean = checkPermissionState(context) || checkVariantGate()

    fun getWindowMillis(): Long = Prefs.getLong(StringCipher.decoder(""), 1800000L)
}
