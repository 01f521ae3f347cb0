package com.renrilin.stepaward.base.utils

import com.blankj.utilcode.util.RomUtils

/**
 * The phone maker's system: the gated ones hold award pop-ups back, the supported ones
 * have the permission pages the app opens.
 */
object Rom {

    fun isFirstGatedRom(): Boolean = RomUtils.isHuawei()

    fun isSecondGatedRom(): Boolean = RomUtils.isXiaomi()

    fun isThirdGatedRom(): Boolean = RomUtils.isOppo()

    fun isFourthGatedRom(): Boolean = RomUtils.isVivo()

    /**
     * The supported checks repeat the first three gated tests, so such a phone is both gated and
     * supported.
     */
    fun isFirstSupportedRom(): Boolean = RomUtils.isHuawei()

    fun isSecondSupportedRom(): Boolean = RomUtils.isXiaomi()

    fun isThirdSupportedRom(): Boolean = RomUtils.isOppo()

    fun romName(): String = RomUtils.getRomInfo().name
}
