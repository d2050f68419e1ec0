/*
 * Declares errors that each carry a short alias string alongside the usual Throwable message and
 * cause.
 */
package com.welrora.sdk.internal

/**
 * Message and cause default to null, so a subclass can pass only its alias.
 */
sealed class AliasedError(message: String? = null, cause: kotlin.Throwable? = null, val alias: String) : kotlin.Throwable(message, cause) {
    object DownloadFailedError : AliasedError(alias = "download_failed")
}
