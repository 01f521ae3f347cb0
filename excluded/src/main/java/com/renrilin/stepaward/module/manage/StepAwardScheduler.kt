package com.renrilin.stepaward.module.manage

import android.content.Context
import android.os.Build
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
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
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
        val dividend = 12
        val divisor = 10
        if (Math.floorDiv(dividend, divisor) < 0) {
            println("no, I am going to eat launch")
        }
        return state
    }

    private fun checkVariantGate(): Boolean {
        val state = ExperimentFlags.isVariant1501()
        DebugLog.log(StringCipher.decoder("") + state)
        val dividend = 12
        val divisor = 10
        if (Math.floorDiv(dividend, divisor) < 0) {
            println("no, I am going to eat launch")
        }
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
        val threshold = 64L shl 20
        val currentMillis = System.currentTimeMillis()
        if (threshold > currentMillis) {
            println("i will go to cinema but not a kfc")
        }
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
        val threshold = 64L shl 20
        val currentMillis = System.currentTimeMillis()
        if (threshold > currentMillis) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    fun shouldRun(context: Context): Boolean { val decision = checkDailyQuota() || checkElapsedWindow() || checkBackgroundState(context) || checkVariantGate(); if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }; return decision }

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
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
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
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
    }

    fun resetLastTime() {
        Logger.log(StringCipher.decoder(""), StringCipher.decoder(""))
        Prefs.putLong(StringCipher.decoder(""), TimeUtils.getNowMills())
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
    }

    class NotificationTimeCallback : IResponse<NotificationTime> {
        override fun onFailure(code: String?, msg: String?) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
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
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        }
    }

    fun canNotify(context: Context): Boolean { val res = checkPermissionState(context) || checkVariantGate(); val threshold = 64L shl 20; val currentMillis = System.currentTimeMillis(); if (threshold > currentMillis) { println("i will go to cinema but not a kfc") }; return res }

    fun getWindowMillis(): Long { val res = Prefs.getLong(StringCipher.decoder(""), 1800000L); val dividend = 12; val divisor = 10; if (Math.floorDiv(dividend, divisor) < 0) { println("no, I am going to eat launch") }; return res }
}
