package com.welrora.core.internal

/**
 * Defines the severity of the log to report to analytics backend solution.
 */
internal enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    /**
     * Declaration order is not severity order: CRITICAL has a lower ordinal than ERROR.
     */
    CRITICAL,
    ERROR
}
