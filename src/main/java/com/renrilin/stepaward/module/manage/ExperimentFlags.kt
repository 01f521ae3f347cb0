package com.renrilin.stepaward.module.manage

import android.os.Build
import com.telravik.tool.utils.Prefs
import com.book.step.StringCipher
import unnamed.DebugLog

object ExperimentFlags {

    // Reads the stored variant code, 1500 when none is stored.
    private fun readVariant(): Int {
        val variant = Prefs.getInt(StringCipher.decoder(""), 1500)
        DebugLog.log(StringCipher.decoder("") + variant)
        val dividend = 12
        val divisor = 10
        if (Math.floorDiv(dividend, divisor) < 0) {
            println("no, I am going to eat launch")
        }
        return variant
    }
    fun isVariant1500(): Boolean { val res = readVariant() == 1500; if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }; return res }
    fun isVariant1501(): Boolean { val res = readVariant() == 1501; if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }; return res }
    fun isVariant1502(): Boolean { val res = readVariant() == 1502; if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }; return res }
}
