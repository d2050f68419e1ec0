// Stands in for the Datadog Android SDK 1.x (not served here): its logger. Each log carries the
// logger's tags as they are when it is written, and its own attributes, and goes through Datadog.
package com.datadog.android.log

import android.util.Log
import com.datadog.android.Datadog

class Logger private constructor(private val loggerName: String, private val serviceName: String) {

    /** addTag with a key already present adds a second value; removeTagsWithKey removes them all. */
    private val tags = mutableListOf<String>()

    @Synchronized
    fun addTag(key: String, value: String) {
        tags += "$key:$value"
    }

    @Synchronized
    fun removeTagsWithKey(key: String) {
        tags.removeAll { it.startsWith("$key:") }
    }

    fun d(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.DEBUG, message, throwable, attributes)

    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.INFO, message, throwable, attributes)

    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.WARN, message, throwable, attributes)

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.ERROR, message, throwable, attributes)

    fun wtf(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.ASSERT, message, throwable, attributes)

    /**
     * One line per log, e.g. `orca_present_product logger:Mobile.Logger tags:[mb_origin:sdk]
     * attributes:{product=kyc}`, followed by the stack trace of the throwable if there is one.
     */
    private fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        val tags = synchronized(this) { tags.joinToString(",") }
        val trace = throwable?.let { "\n" + Log.getStackTraceString(it) }.orEmpty()
        Datadog.write(priority, serviceName, "$message logger:$loggerName tags:[$tags] attributes:$attributes$trace")
    }

    /**
     * Network info, trace and RUM bundles have nothing to attach on this device, and the logcat copy
     * would repeat the line Datadog writes, so those switches change nothing.
     */
    class Builder {
        private var loggerName = ""
        private var serviceName = ""

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = this

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = this

        fun setBundleWithTraceEnabled(enabled: Boolean): Builder = this

        fun setBundleWithRumEnabled(enabled: Boolean): Builder = this

        fun setLoggerName(name: String): Builder = apply { loggerName = name }

        fun setServiceName(serviceName: String): Builder = apply { this.serviceName = serviceName }

        fun build() = Logger(loggerName, serviceName)
    }
}
