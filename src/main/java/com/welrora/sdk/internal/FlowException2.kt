/*
 * Sealed exception hierarchy for flow failures; its one singleton case carries no message.
 */
package com.welrora.sdk.internal

internal sealed class FlowException2(
    message: String? = null,
    cause: Throwable? = null
) : BaseException(message, cause) {
    object UnspecifiedFlowException : FlowException2()
}
