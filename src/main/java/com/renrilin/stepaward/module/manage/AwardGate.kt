package com.renrilin.stepaward.module.manage

import android.content.Context
import android.os.Build
import com.renrilin.stepaward.base.utils.DeviceUtils
import com.renrilin.stepaward.base.utils.PrefChecker
import com.renrilin.stepaward.base.utils.Rom
import com.renrilin.stepaward.base.utils.Timer
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.Prefs
import com.book.step.StringCipher
import com.heytap.msp.push.HeytapPushManager
import com.image.scanner.util.AnalyticsTracker
import unnamed.TimeParser

object AwardGate {
    private var lastRunTime = 0L
    private var throttleIntervalMs = 10000L

    /** 检查当日记录（标记未设置时按两组配置检查） */
    private fun checkTodayRecords(): Boolean {
        val flagSet = minSdkVersion163()
        var result = false
        if (!flagSet) {
            if (verifyStepRecord(
                    StringCipher.decoder(""),
                    StringCipher.decoder(""),
                    StringCipher.decoder("")
                ) || verifyStepRecord(
                    StringCipher.decoder(""),
                    StringCipher.decoder(""),
                    StringCipher.decoder("")
                )
            ) {
                result = true
            }
        } else {
            Logger.log(StringCipher.decoder(""))
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return result
    }

    /** 检查当日记录，未记录返回 true */
    private fun verifyStepRecord(
        A: String,
        B: String,
        key: String,
        decodedTag: String = ""
    ): Boolean {
        var canShowAd = false

        if (PrefChecker.matches(A, B)) {
            val nameRecorded = Prefs.getBoolean(key + A + nowTimeString())
            Logger.log(
                StringCipher.decoder("") + decodedTag
                    + StringCipher.decoder("") + nowTimeString()
                    + StringCipher.decoder("") + A + "-" + B
                    + StringCipher.decoder("") + nameRecorded + "  "
            )
            canShowAd = !nameRecorded
        } else {
            Logger.log(
                StringCipher.decoder("") + decodedTag
                    + StringCipher.decoder("") + A
                    + StringCipher.decoder("") + B
            )
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }

        return canShowAd
    }

    /** 是否已过上报间隔 */
    private fun isIntervalElapsed(): Boolean {
        val now = System.currentTimeMillis()
        if (lastRunTime != 0L && now - lastRunTime <= throttleIntervalMs) {
            Logger.log(
                StringCipher.decoder("") + throttleIntervalMs + StringCipher.decoder(
                    ""
                ) + (now - lastRunTime) + "  "
            )
            for (i in 0 until 10) {
            }
            return false
        }
        lastRunTime = now
        Logger.log(StringCipher.decoder(""))
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        return true
    }

    private fun checkAndRecordDaily(): Boolean {
        var canShowAdSwitch = true

        if (!minSdkVersion163()) {
            val status = Prefs.getString(StringCipher.decoder("") + nowTimeString())
            // 距上次记录已超过 15 分钟，或尚无记录
            val isRecimaOrEmpty =
                status.isNullOrEmpty() || Timer.hasElapsed(TimeParser.toMillis(status), 900000L)
            val processedKey = StringCipher.decoder("") + nowTimeString()
            val recorded = Prefs.getBoolean(processedKey)

            Logger.log(
                StringCipher.decoder("") + status + StringCipher.decoder(
                    ""
                ) + isRecimaOrEmpty + StringCipher.decoder("") + recorded
            )

            if (!recorded && !isRecimaOrEmpty) {
                Prefs.putBoolean(processedKey, true)
                AnalyticsTracker.trackKeyValues(
                    StringCipher.decoder(""),
                    StringCipher.decoder("")
                )
            }

            if (!isRecimaOrEmpty || !verifyStepRecord(
                    StringCipher.decoder(""),
                    StringCipher.decoder(""),
                    StringCipher.decoder(""),
                    StringCipher.decoder("")
                )
            ) {
                canShowAdSwitch = false
            }
        } else {
            Logger.log(StringCipher.decoder(""))
            canShowAdSwitch = false
        }
        for (i in 0 until 10) {
        }
        return canShowAdSwitch
    }

    /** 保存当日日期记录 */
    fun saveTodayDates() {
        val date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decoder("")))
        if (PrefChecker.matches(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
        ) {
            Logger.log(StringCipher.decoder(""))
            Prefs.putString(StringCipher.decoder("") + date, date)
        }
        if (PrefChecker.matches(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
        ) {
            Logger.log(StringCipher.decoder(""))
            Prefs.putString(StringCipher.decoder("") + date, date)
        }
        for (i in 0 until 10) {
        }
    }

    fun canShowAward(): Boolean {
        if (!Rom.isFirstGatedRom() && !Rom.isSecondGatedRom() && !Rom.isThirdGatedRom() && !Rom.isFourthGatedRom()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
            return true
        }
        val result = checkAndRecordDaily()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return result
    }

    /** 初始化推送（按实验组） */
    fun initPush(context: Context) {
        if (ExperimentFlags.isVariant1502() || ExperimentFlags.isVariant1500()) {
            HeytapPushManager.isSupportPush(context)
            HeytapPushManager.requestNotificationPermission()
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    /** 推送是否可用（按实验组） */
    fun isPushSupported(): Boolean {
        val supported = ExperimentFlags.isVariant1500()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return supported
    }

    /** 当日记录是否为空 */
    fun isRecordEmpty(): Boolean {
        var isEmpty = false
        if (PrefChecker.matches(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
        ) {
            val record: CharSequence = Prefs.getString(StringCipher.decoder("") + nowTimeString())
            if (record.length == 0) {
                isEmpty = true
            }
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
            return isEmpty
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return false
    }

    /** 当日日期记录是否缺失 */
    fun isTodayDateMissing(): Boolean {
        val date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decoder("")))
        var isMissing = false
        if (PrefChecker.matches(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
        ) {
            val stored: CharSequence = Prefs.getString(StringCipher.decoder("") + date)
            if (stored.length == 0) {
                isMissing = true
            }
            Logger.log(StringCipher.decoder("") + !isMissing)
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            return isMissing
        }
        if (PrefChecker.matches(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
        ) {
            val stored: CharSequence = Prefs.getString(StringCipher.decoder("") + date)
            if (stored.length == 0) {
                isMissing = true
            }
            Logger.log(StringCipher.decoder("") + !isMissing)
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
            return isMissing
        }
        for (i in 0 until 10) {
        }
        return false
    }

    /**
     * 是否满足条件（设备与记录检查 + 间隔控制）
     */
    fun isReady(): Boolean {
        val ready = (isCompatibleDevice() || canShowAward()) && isIntervalElapsed()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return ready
    }

    fun markTimestamps() {
        val date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decoder("")))

        if (PrefChecker.matches(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
        ) {
            Prefs.putBoolean(StringCipher.decoder("") + date, true)
        }

        if (PrefChecker.matches(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
        ) {
            Prefs.putBoolean(
                StringCipher.decoder("") + date,
                true
            )
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }

    /** 当日记录为空时写入当前时间戳 */
    fun recordNowIfEmpty() {
        if (isRecordEmpty()) {
            val now = TimeUtils.getNowMills().toString()
            Logger.log(StringCipher.decoder("") + now)
            Prefs.putString(StringCipher.decoder("") + nowTimeString(), now)
        }
        for (i in 0 until 10) {
        }
    }

    fun checkRomPermissions(): Boolean {
        val tag = StringCipher.decoder("")
        val message = StringCipher.decoder("")
        Logger.logWithTag(tag, message + Rom.romName())

        val result = Rom.isFirstSupportedRom() || Rom.isSecondSupportedRom() || Rom.isThirdSupportedRom()

        if (!result) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            return false
        }
        Logger.logWithTag(
            StringCipher.decoder(""),
            StringCipher.decoder("")
        )
        for (i in 0 until 10) {
        }
        return true
    }

    fun isCompatibleDevice(): Boolean {
        val compatible =
            if (!Rom.isFirstGatedRom() && !Rom.isSecondGatedRom() && !Rom.isThirdGatedRom() && !Rom.isFourthGatedRom()) {
                true
            } else {
                checkTodayRecords()
            }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        return compatible
    }

    fun nowTimeString(): String {
        val date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decoder("")))
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return date
    }

    fun minSdkVersion163(): Boolean {
        val flagOn = DeviceUtils.isFlagOn(
            Prefs.readString(
                StringCipher.decoder("")
            )
        )
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return flagOn
    }

    /** 设备命中开关时不弹签到奖励 */
    fun isDeviceMatched(): Boolean = minSdkVersion163()

    /** 标记当日已处理 */
    fun markProcessedToday() {
        Logger.log(StringCipher.decoder("") + nowTimeString())
        Prefs.putBoolean(StringCipher.decoder("") + nowTimeString(), true)
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }
}
