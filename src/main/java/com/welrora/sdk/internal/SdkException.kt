/*
 * Defines a closed set of SDK errors: fixed singleton cases with no message or cause, plus
 * DescribedError, which carries a cause and a JSON-encoded message and is built only through its
 * companion factory.
 */
package com.welrora.sdk.internal

import org.json.JSONObject

/**
 * The private constructor keeps every subclass inside this declaration.
 */
internal sealed class SdkException private constructor(
    message: String? = null,
    cause: Throwable? = null,
) : BaseException(message, cause) {
    internal object UnknownError : SdkException()
    internal object TimeoutError : SdkException()
    internal object CancelledError : SdkException()
    internal object OfflineError : SdkException()
    internal object AuthError : SdkException()
    internal object ServerError : SdkException()
    internal object ValidationError2 : SdkException()

    internal class DescribedError private constructor(
        override val message: String?,
        override val cause: Throwable?,
    ) : SdkException(message, cause) {
        internal companion object {
            // Wraps the description in a JSON object under the "message" key
            internal fun build(description: String, cause: Throwable?): DescribedError {
                // For example, the description Bad id becomes the message {"message":"Bad id"}.
                return DescribedError(
                    message = JSONObject().put("message", description).toString(),
                    cause = cause,
                )
            }
        }
    }
}
