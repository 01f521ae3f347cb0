package com.renrilin.stepaward.base.utils

import com.telravik.tool.utils.Prefs

/** Checks on stored settings. */
object PrefChecker {

    /** True when the text stored under [key] is [expected] (a missing key reads as ""). */
    fun matches(key: String, expected: String): Boolean = Prefs.readString(key) == expected
}
