/*
 * Logs analytics events and forwards them to SensorsDataAPI. trackKeyValues turns alternating key
 * and value strings into a JSONObject and passes it to track. track sends the event with
 * properties, or without them when the JSON is null.
 */
package com.image.scanner.util

import com.telravik.tool.utils.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object AnalyticsTracker {

    fun track(event: String, json: JSONObject?) {
        Logger.logEvent("clean_event", "$event ----> ${json?.toString()}")
        if (json == null) {
            SensorsDataAPI.sharedInstance().track(event)
        } else {
            SensorsDataAPI.sharedInstance().track(event, json)
        }
    }

    fun trackKeyValues(event: String, vararg keyAndValues: String) {
        Logger.logEvent("埋点trackEvent:", "$event ----> ${keyAndValues.contentToString()}")
        val newKeyAndValues = keyAndValues.toMutableList()
        val size = newKeyAndValues.size
        // An odd count gets an empty value appended, so ("a", "1", "b") becomes a=1, b="".
        if (size % 2 != 0) {
            newKeyAndValues.add("")
        }

        // Any exception while building the JSON or sending it is printed, and the event is
        // dropped.
        try {
            val json = JSONObject()
            // Takes indices 0, 2, 4…, pairing each key with the next entry. The padding above
            // keeps i + 1 in range.
            for (i in newKeyAndValues.indices step 2) {
                json.put(newKeyAndValues[i], newKeyAndValues[i + 1])
            }
            track(event, json)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
