package com.renrilin.stepaward.module.manage

import com.renrilin.stepaward.base.utils.LogHelper
import com.renrilin.stepaward.business.net.bean.account.PlaqueConfig
import com.renrilin.stepaward.module.main.model.MainRepository
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.Prefs
import com.book.step.StringCipher

object ModuleManager {

    fun reportState() {
        LogHelper.record(StringCipher.decrypt(""))
        LogHelper.record(StringCipher.decrypt(""))
        when (getState()) {
            STATE_1700 -> {
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
            }
            STATE_1701 -> {
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
            }
            STATE_1400 -> {
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
            }
            STATE_1401 -> {
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
            }
            STATE_1402 -> {
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
            }
            STATE_1403 -> {
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
                LogHelper.record(StringCipher.decrypt(""))
            }
        }
    }

    fun getState(): Int = Prefs.getInt(StringCipher.decrypt(""), STATE_1700)

    fun getPendingState(): Int = Prefs.getInt(StringCipher.decrypt(""), STATE_FROZEN)

    private fun isSpecialMode(): Boolean =
        Prefs.getInt(StringCipher.decrypt("")) == 900

    fun isState1403(): Boolean = getState() == STATE_1403

    fun isState1402(): Boolean = getState() == STATE_1402

    fun isState1401(): Boolean = getState() == STATE_1401

    fun isState1400(): Boolean = getState() == STATE_1400

    fun isState1603Or1601(): Boolean {
        val code = getStoredCode()
        return code == STATE_1603 || code == STATE_1601
    }

    fun getModeLabel(): String =
        if (isSpecialMode()) StringCipher.decrypt("")
        else StringCipher.decrypt("")

    fun isState1701(): Boolean = getState() == STATE_1701

    fun isState1603Or1600(): Boolean {
        val code = getStoredCode()
        return code == STATE_1603 || code == STATE_1600
    }

    fun isState1700Or1701(): Boolean = isState1700() || isState1701()

    fun isState1603Or1602(): Boolean {
        val code = getStoredCode()
        return code == STATE_1603 || code == STATE_1602
    }

    fun isState1800Or1801(): Boolean = getPendingState() == STATE_FROZEN || getPendingState() == STATE_1801

    fun isState1801(): Boolean = getPendingState() == STATE_1801

    fun isAnyBasicState(): Boolean = isState1400() || isState1401() || isState1402() || isState1403()

    fun isState1700(): Boolean = getState() == STATE_1700

    fun loadConfig(callback: () -> Unit) {
        MainRepository.fetchConfig(ConfigResponseHandler(callback))
    }

    private class ConfigResponseHandler(private val callback: () -> Unit) : IResponse<List<PlaqueConfig>> {

        override fun onSuccess(data: List<PlaqueConfig>?) {
            handleConfigs(data)
        }

        override fun onFailure(code: String, msg: String) {
            Logger.logMessage(StringCipher.decrypt(""))
            callback.invoke()
        }

        fun handleConfigs(configs: List<PlaqueConfig>?) {
            configs?.forEach { config ->
                val funcType = config.functionType
                val moduleType = config.moduleType
                Logger.logMessage(
                    StringCipher.decrypt("") +
                        moduleType + StringCipher.decrypt("") + funcType
                )

                // 根据模块类型更新配置
                when (moduleType) {
                    14, 17 -> {
                        Prefs.setInt(StringCipher.decrypt(""), funcType)
                    }
                    15 -> {
                        Prefs.setInt(StringCipher.decrypt(""), funcType)
                    }
                    16 -> {
                        Prefs.setInt(StringCipher.decrypt(""), funcType)
                    }
                    18 -> {
                        Prefs.setInt(StringCipher.decrypt(""), funcType)
                    }
                }
            }
            callback.invoke()
        }
    }

    private const val STATE_1700 = 1700
    private const val STATE_1701 = 1701
    private const val STATE_1402 = 1402
    private const val STATE_1603 = 1603
    private const val STATE_1601 = 1601
    private const val STATE_1400 = 1400
    private const val STATE_1401 = 1401
    private const val STATE_1403 = 1403
    private const val STATE_1602 = 1602
    private const val STATE_1600 = 1600
    private const val STATE_FROZEN = 1800
    private const val STATE_1801 = 1801

    /**
     * 返回当前函数类型编码
     */
    fun getStoredCode(): Int {
        val result = Prefs.getInt(StringCipher.decrypt(""), 0)
        Logger.log(
            StringCipher.decrypt(""),
            StringCipher.decrypt("") + result
        )
        return result
    }

    fun getRefreshInterval(): Int = if (isSpecialMode()) 10 else 5
}
