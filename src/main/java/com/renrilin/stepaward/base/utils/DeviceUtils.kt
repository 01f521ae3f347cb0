package com.renrilin.stepaward.base.utils

/** Device switches stored as text. */
object DeviceUtils {

    /** A stored switch is on when it reads "1" or "true". */
    fun isFlagOn(value: String?): Boolean = value == "1" || value.equals("true", ignoreCase = true)
}
