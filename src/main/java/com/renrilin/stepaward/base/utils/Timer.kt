package com.renrilin.stepaward.base.utils

/** Time checks on millisecond timestamps. */
object Timer {

    /** True when more than [intervalMs] has passed since [startMs]. */
    fun hasElapsed(startMs: Long, intervalMs: Long): Boolean =
        System.currentTimeMillis() - startMs > intervalMs
}
