package unnamed

/** Reads a stored time in milliseconds; an empty or unreadable text is 0. */
object TimeParser {

    /**
     * Surrounding spaces are allowed, e.g. " 1500 " gives 1500. "12.5" or a number too large for a
     * Long gives 0.
     */
    fun toMillis(text: String): Long = text.trim().toLongOrNull() ?: 0L
}
