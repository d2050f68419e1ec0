/*
 * Sealed exceptions that stop the flow, built on BaseException. Cancelled carries the alias
 * "cancelled", while GenericFailure passes no message, cause or alias and keeps its own message
 * and cause, which only it can set.
 */
package com.welrora.sdk.internal

/**
 * Exception that stops the flow, tagged with an optional [alias].
 */
internal sealed class FlowException private constructor(
    message: String? = null,
    cause: Throwable? = null,
    private val alias: String?,
) : BaseException(message, cause) {
    object Cancelled : FlowException(alias = "cancelled")

    class GenericFailure protected constructor() :
        FlowException(null, null, null) {
        override var message: String? = null
            private set

        override var cause: Throwable? = null
            private set

        companion object
    }
}
