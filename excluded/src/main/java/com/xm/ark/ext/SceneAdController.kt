package com.xm.ark.ext

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import com.book.step.StringCipher
import com.xm.ark.adcore.ad.listener.AdListenerAdapter
import com.xm.ark.adcore.core.AdCoreSettings
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.adcore.global.AdSourceType
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.base.utils.sp.SharePrefenceUtils

import app.network.monitor.AdCacheTask
import app.network.monitor.AdController
import app.network.monitor.IndicatorUploader
import app.network.monitor.ShakeSensorHelper

import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps AdWorker and forwards every callback to the optional listener after its own bookkeeping;
 * reward-video shows also drive gyroscope registration and the show counter.
 */
class SceneAdController @JvmOverloads constructor(
    @JvmField val context: Context,
    request: SceneAdRequest,
    workerParams: AdWorkerParams? = null,
    @JvmField val listener: AdListener? = null
) : AdController {
    @JvmField val adWorker: AdWorker?
    @JvmField val prefs: SharePrefenceUtils = SharePrefenceUtils(context, StringCipher.decoder(""))
    @JvmField val productId: String? = request.adProductId
    /**
     * Declared above the init block, so prefs, productId and sensorHelper are already set when
     * AdWorker is built; if AdWorker called back from its own constructor, adWorker would still be
     * null, which is what the callbacks' null checks cover.
     */
    @JvmField val sensorHelper: ShakeSensorHelper = ShakeSensorHelper.create(context, this)

    init {
        adWorker = AdWorker(
            context,
            request,
            workerParams,
            object : AdListenerAdapter() {
                override fun onAdLoaded() {
                    StringCipher.decoder("")
                    StringCipher.decoder("")
                    // Each load writes false to a persisted boolean before the listener is told.
                    prefs.putBoolean(
                        StringCipher.decoder(""),
                        false
                    )
                    listener?.onAdLoaded()
                }

                override fun onAdShowed() {
                    StringCipher.decoder("")
                    StringCipher.decoder("")
                    if (adWorker != null) {
                        if (AdSourceConfigHelper.isEnabled()) {
                            val adInfo = adWorker.getLoadedAdInfo()
                            if (adInfo != null && adInfo.getSourceType() == AdSourceType.REWARD_VIDEO) {
                                // Listen to the gyroscope while the reward video is shown
                                val contextRef = sensorHelper.contextRef
                                // Registration is skipped when contextRef is null or its referent
                                // is gone, but the show counter below still advances.
                                if (contextRef?.get() != null) {
                                    // Looked up once and reused until onAdClosed clears it, so
                                    // every registration here is matched by an unregister on
                                    // close.
                                    if (sensorHelper.sensorManager == null) {
                                        sensorHelper.sensorManager = sensorHelper.contextRef!!.get()!!
                                            .getSystemService(StringCipher.decoder("")) as SensorManager
                                    }
                                    val sensorManager = sensorHelper.sensorManager!!
                                    sensorManager.registerListener(
                                        sensorHelper,
                                        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                                        SensorManager.SENSOR_DELAY_NORMAL
                                    )
                                }
                                AdCacheTask(context).setAutoPause(false)
                                val sharePref =
                                    SharePrefenceUtils(context, StringCipher.decoder(""))
                                // Counts reward-video shows under the getTimestampTag key; a
                                // stored 2 becomes 3. canShowAd and reportAdState read this same
                                // key.
                                val showCount = sharePref.getInt(AdSourceConfigHelper.getTimestampTag()) + 1
                                sharePref.putInt(AdSourceConfigHelper.getTimestampTag(), showCount)
                                StringCipher.decoder("") + showCount
                                StringCipher.decoder("")
                            } else {
                                StringCipher.decoder("")
                                StringCipher.decoder("")
                            }
                        } else {
                            StringCipher.decoder("")
                            StringCipher.decoder("")
                        }
                    } else {
                        StringCipher.decoder("")
                        StringCipher.decoder("")
                    }
                    listener?.onAdShowed()
                }

                override fun onAdShowFailed() {
                    StringCipher.decoder("")
                    StringCipher.decoder("")
                    listener?.onAdShowFailed()
                }

                override fun onAdShowFailed(error: ErrorInfo?) {
                    if (error != null) {
                        StringCipher.decoder("") + error.getMessage()
                        StringCipher.decoder("")
                    } else {
                        StringCipher.decoder("")
                        StringCipher.decoder("")
                    }
                    listener?.onAdShowFailed(error)
                }

                override fun onAdFailed(id: String?) {
                    StringCipher.decoder("") + id
                    StringCipher.decoder("")
                    listener?.onAdFailed(id)
                }

                override fun onAdClosed() {
                    StringCipher.decoder("")
                    StringCipher.decoder("")
                    if (adWorker != null) {
                        if (AdSourceConfigHelper.isEnabled()) {
                            val adInfo = adWorker.getLoadedAdInfo()
                            if (adInfo != null && adInfo.getSourceType() == AdSourceType.REWARD_VIDEO) {
                                // Nulling the manager after unregistering makes the next
                                // reward-video show fetch it again and register again.
                                val sensorManager = sensorHelper.sensorManager
                                if (sensorManager != null) {
                                    sensorManager.unregisterListener(sensorHelper)
                                    sensorHelper.sensorManager = null
                                }
                                val isReached = prefs.getBoolean(
                                    StringCipher.decoder(""),
                                    false
                                )
                                val message = StringCipher.decoder("") + isReached
                                StringCipher.decoder("")
                                IndicatorUploader(context).uploadDeviceInfo(false, null, false, isReached, false, true, null, null)
                            }
                        } else {
                            StringCipher.decoder("")
                            StringCipher.decoder("")
                        }
                    } else {
                        StringCipher.decoder("")
                        StringCipher.decoder("")
                    }
                    listener?.onAdClosed()
                }

                override fun onSkippedVideo() {
                    StringCipher.decoder("")
                    StringCipher.decoder("")
                    listener?.onSkippedVideo()
                }

                override fun onAdClicked() {
                    StringCipher.decoder("")
                    StringCipher.decoder("")
                    listener?.onAdClicked()
                }

                override fun onVideoFinish() {
                    StringCipher.decoder("")
                    StringCipher.decoder("")
                    listener?.onVideoFinish()
                }

                override fun onRewardFinish() {
                    StringCipher.decoder("")
                    StringCipher.decoder("")
                    listener?.onRewardFinish()
                }

                override fun onStimulateSuccess() {
                    StringCipher.decoder("")
                    StringCipher.decoder("")
                    listener?.onStimulateSuccess()
                }
            },
        )
    }

    /**
     * Called through AdController by the ShakeSensorHelper created with this; it only sets a
     * persisted flag to true.
     */
    override fun recordEvent(i: Int, i2: Int, i3: Int) {
        StringCipher.decoder("").format(i, i2, i3)
        StringCipher.decoder("")
        prefs.putBoolean(StringCipher.decoder(""), true)
    }

    fun loadAd() {
        if (context != null && adWorker != null) {
            if (!AdSourceConfigHelper.isEnabled()) {
                adWorker.loadAd()
            } else {
                val adConditionsMet = canShowAd()
                val allowed = AdSourceConfigHelper.isAllowed(productId)
                val str = StringCipher.decoder("") + allowed
                StringCipher.decoder("")
                val str2 = StringCipher.decoder("") + adConditionsMet
                StringCipher.decoder("")
                val str3 = StringCipher.decoder("") + productId
                StringCipher.decoder("")
                // With the helper enabled, a product that isAllowed does not accept loads only
                // while canShowAd is true; any other product always loads.
                if (!AdSourceConfigHelper.isAllowed(productId) || adConditionsMet) {
                    adWorker.loadAd()
                } else {
                    if (listener != null) {
                        listener.onAdFailed(
                            StringCipher.decoder("")
                        )
                        // The state report runs only when a listener exists, because it sits
                        // inside the listener check.
                        reportAdState()
                    }
                }
            }
        }
    }

    fun loadAdOrCache() {
        if (context != null && adWorker != null) {
            if (!AdSourceConfigHelper.isEnabled()) {
                adWorker.loadPushCacheSafe()
            } else {
                val adConditionsMet = canShowAd()
                val allowed = AdSourceConfigHelper.isAllowed(productId)
                val str = StringCipher.decoder("") + allowed
                StringCipher.decoder("")
                val str2 = StringCipher.decoder("") + adConditionsMet
                StringCipher.decoder("")
                val str3 = StringCipher.decoder("") + productId
                StringCipher.decoder("")
                // Same rule as loadAd, except it loads through loadPushCacheSafe.
                if (!allowed || adConditionsMet) {
                    adWorker.loadPushCacheSafe()
                } else {
                    if (listener != null) {
                        listener.onAdFailed(
                            StringCipher.decoder("")
                        )
                        reportAdState()
                    }
                }
            }
        }
    }

    fun showAd(activity: Activity) {
        // -1 is passed as the position for a plain show.
        showAdWithPosition(activity, -1)
    }

    fun showAdWithPosition(activity: Activity, position: Int) {
        adWorker?.showAd(activity, position)
    }

    /**
     * Keys missing from the stored config fall back to the opt defaults ("" , 0, false); a stored
     * config that is not valid JSON throws JSONException and nothing is tracked.
     */
    private fun reportAdState() {
        val reportJson = JSONObject()
        try {
            val prefs = SharePrefenceUtils(context, StringCipher.decoder(""))
            val storedConfig = AdSourceConfigHelper.getStoredConfig(context)
            val configJson = JSONObject(storedConfig)
            val optString = configJson.optString(StringCipher.decoder(""), "")
            val optString2 = configJson.optString(StringCipher.decoder(""), "")
            val optInt = configJson.optInt(StringCipher.decoder(""), 0)
            val optBoolean = configJson.optBoolean(StringCipher.decoder(""), false)
            val optBoolean2 = configJson.optBoolean(StringCipher.decoder(""), false)
            val optInt2 = configJson.optInt(StringCipher.decoder(""), 0)
            val showCount = prefs.getInt(AdSourceConfigHelper.getTimestampTag())
            reportJson.put(StringCipher.decoder(""), optString)
            reportJson.put(StringCipher.decoder(""), optString2)
            reportJson.put(StringCipher.decoder(""), optInt)
            reportJson.put(StringCipher.decoder(""), optBoolean)
            reportJson.put(StringCipher.decoder(""), optBoolean2)
            reportJson.put(StringCipher.decoder(""), optInt2)
            reportJson.put(StringCipher.decoder(""), showCount)
            AdCoreSettings.trackEvent(
                StringCipher.decoder(""),
                reportJson
            )
            StringCipher.decoder("")
            StringCipher.decoder("") + reportJson
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in a fixed order: the reached flag forces false, then the cached flag forces
     * true, then a show limit of 0 or less means no limit, else the count must stay below it.
     * Example: limit 3 with count 2 gives true, with count 3 gives false.
     */
    private fun canShowAd(): Boolean {
        val prefs = SharePrefenceUtils(context, StringCipher.decoder(""))
        val showLimit = prefs.getInt(StringCipher.decoder(""))
        val showCount = prefs.getInt(AdSourceConfigHelper.getTimestampTag())
        val isReached = prefs.getBoolean(StringCipher.decoder(""))
        val isVideoAdCached = prefs.getBoolean(StringCipher.decoder(""))
        if (isReached) {
            StringCipher.decoder("")
            StringCipher.decoder("")
        } else if (isVideoAdCached) {
            StringCipher.decoder("")
            StringCipher.decoder("")
            return true
        } else {
            StringCipher.decoder("")
            if (showLimit <= 0) {
                StringCipher.decoder("")
                return true
            } else if (showCount < showLimit) {
                StringCipher.decoder("")
                return true
            } else {
                StringCipher.decoder("")
            }
        }
        return false
    }
}
