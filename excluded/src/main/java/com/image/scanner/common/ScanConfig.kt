/*
 * Reads and writes a few scan-related settings through SpUtils. Each call builds a fresh SpTable,
 * and every read falls back to 0 when nothing is stored.
 */
package com.image.scanner.common

import com.image.scanner.util.SpUtils

object ScanConfig {

    /**
     * Values are stored through SpUtils; the table name is not used.
     */
    private class SpTable(name: String) {

        companion object {
            fun create(name: String): SpTable {
                return SpTable(name)
            }
        }

        fun getInt(key: String?, def: Int): Int {
            return SpUtils.getInt(key, def)
        }

        fun putInt(key: String?, value: Int) {
            SpUtils.putInt(key, value)
        }

        fun getLong(key: String?, def: Long): Long {
            return SpUtils.getLong(key, def)
        }
    }

    @JvmStatic
    fun getArriveScanResultPage(): Int {
        return getSpTable().getInt("KEY_ARRIVE_SCAN_RESULT_PAGE", 0)
    }

    @JvmStatic
    fun setArriveScanResultPage(page: Int) {
        getSpTable().putInt("KEY_ARRIVE_SCAN_RESULT_PAGE", page)
    }

    /**
     * A new SpTable is built on every call, but since the name is ignored, all keys share the same
     * SpUtils storage.
     */
    private fun getSpTable(): SpTable {
        return SpTable.create("sp_table_config")
    }

    @JvmStatic
    fun getOpenAppTime(): Long {
        // Nothing in this object writes this key, so the value comes from whatever else stores it,
        // or is 0L.
        return getSpTable().getLong("KEY_OPEN_APP_TIME", 0L)
    }
}
