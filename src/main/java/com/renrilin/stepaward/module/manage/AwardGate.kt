package com.renrilin.stepaward.module.manage

import android.content.Context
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
        val flagSet = isStoredFlagOn()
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
        return result
    }

    /** 检查当日记录，未记录返回 true */
    private fun verifyStepRecord(
        checkKey: String,
        checkValue: String,
        key: String,
        decodedTag: String = ""
    ): Boolean {
        var canShowAd = false

        if (PrefChecker.matches(checkKey, checkValue)) {
            val nameRecorded = Prefs.getBoolean(key + checkKey + nowTimeString())
            Logger.log(
                StringCipher.decoder("") + decodedTag
                    + StringCipher.decoder("") + nowTimeString()
                    + StringCipher.decoder("") + checkKey + "-" + checkValue
                    + StringCipher.decoder("") + nameRecorded + "  "
            )
            canShowAd = !nameRecorded
        } else {
            Logger.log(
                StringCipher.decoder("") + decodedTag
                    + StringCipher.decoder("") + checkKey
                    + StringCipher.decoder("") + checkValue
            )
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
            return false
        }
        lastRunTime = now
        Logger.log(StringCipher.decoder(""))
        return true
    }

    private fun checkAndRecordDaily(): Boolean {
        var canShowAdSwitch = true

        if (!isStoredFlagOn()) {
            val status = Prefs.getString(StringCipher.decoder("") + nowTimeString())
            // 距上次记录已超过 15 分钟，或尚无记录
            val isElapsedOrEmpty =
                status.isNullOrEmpty() || Timer.hasElapsed(TimeParser.toMillis(status), 900000L)
            val processedKey = StringCipher.decoder("") + nowTimeString()
            val recorded = Prefs.getBoolean(processedKey)

            Logger.log(
                StringCipher.decoder("") + status + StringCipher.decoder(
                    ""
                ) + isElapsedOrEmpty + StringCipher.decoder("") + recorded
            )

            if (!recorded && !isElapsedOrEmpty) {
                Prefs.putBoolean(processedKey, true)
                AnalyticsTracker.trackKeyValues(
                    StringCipher.decoder(""),
                    StringCipher.decoder("")
                )
            }

            if (!isElapsedOrEmpty || !verifyStepRecord(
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
    }

    fun canShowAward(): Boolean {
        if (!Rom.isFirstGatedRom() && !Rom.isSecondGatedRom() && !Rom.isThirdGatedRom() && !Rom.isFourthGatedRom()) {
            return true
        }
        return checkAndRecordDaily()
    }

    /** 初始化推送（按实验组） */
    fun initPush(context: Context) {
        if (ExperimentFlags.isVariant1502() || ExperimentFlags.isVariant1500()) {
            HeytapPushManager.isSupportPush(context)
            HeytapPushManager.requestNotificationPermission()
        }
    }

    /** 推送是否可用（按实验组） */
    fun isPushSupported(): Boolean {
        return ExperimentFlags.isVariant1500()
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
            return isEmpty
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
            return isMissing
        }
        return false
    }

    /**
     * 是否满足条件（设备与记录检查 + 间隔控制）
     */
    fun isReady(): Boolean {
        return (isCompatibleDevice() || canShowAward()) && isIntervalElapsed()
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
    }

    /** 当日记录为空时写入当前时间戳 */
    fun recordNowIfEmpty() {
        if (isRecordEmpty()) {
            val now = TimeUtils.getNowMills().toString()
            Logger.log(StringCipher.decoder("") + now)
            Prefs.putString(StringCipher.decoder("") + nowTimeString(), now)
        }
    }

    fun checkRomPermissions(): Boolean {
        val tag = StringCipher.decoder("")
        val message = StringCipher.decoder("")
        Logger.logWithTag(tag, message + Rom.romName())

        val result = Rom.isFirstSupportedRom() || Rom.isSecondSupportedRom() || Rom.isThirdSupportedRom()

        if (!result) {
            return false
        }
        Logger.logWithTag(
            StringCipher.decoder(""),
            StringCipher.decoder("")
        )
        return true
    }

    fun isCompatibleDevice(): Boolean {
        return if (!Rom.isFirstGatedRom() && !Rom.isSecondGatedRom() && !Rom.isThirdGatedRom() && !Rom.isFourthGatedRom()) {
            true
        } else {
            checkTodayRecords()
        }
    }

    fun nowTimeString(): String {
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decoder("")))
    }

    fun isStoredFlagOn(): Boolean {
        return DeviceUtils.isFlagOn(
            Prefs.readString(
                StringCipher.decoder("")
            )
        )
    }

    /** 设备命中开关时不弹签到奖励 */
    fun isDeviceMatched(): Boolean = isStoredFlagOn()

    /** 标记当日已处理 */
    fun markProcessedToday() {
        Logger.log(StringCipher.decoder("") + nowTimeString())
        Prefs.putBoolean(StringCipher.decoder("") + nowTimeString(), true)
    }
}
