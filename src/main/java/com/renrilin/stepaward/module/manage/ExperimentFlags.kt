package com.renrilin.stepaward.module.manage

import com.telravik.tool.utils.Prefs
import com.book.step.StringCipher
import unnamed.DebugLog

object ExperimentFlags {

    // Reads the stored variant code, 1500 when none is stored.
    private fun readVariant(): Int {
        val variant = Prefs.getInt(StringCipher.decoder(""), 1500)
        DebugLog.log(StringCipher.decoder("") + variant)
        return variant
    }
    fun isVariant1500(): Boolean = readVariant() == 1500
    fun isVariant1501(): Boolean = readVariant() == 1501
    fun isVariant1502(): Boolean = readVariant() == 1502
}
