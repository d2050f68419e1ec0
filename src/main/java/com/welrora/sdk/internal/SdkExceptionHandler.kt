package com.welrora.sdk.internal

internal class SdkExceptionHandler : Thread.UncaughtExceptionHandler {

    var previousHandler: Thread.UncaughtExceptionHandler? = null
    var reporter: AnalyticsSink<Any>? = null

    override fun uncaughtException(thread: Thread, error: Throwable) {
        // The message is built but not written anywhere.
        "uncaughtException(thread: $thread, error: $error)"
        // Only errors with a com.welrora stack frame are reported, and reporter must be
        // non-null then or !! throws.
        if (isSdkOriginated(error)) reportError(error)
        // Errors are passed on to the previous handler whether or not they were reported.
        previousHandler?.uncaughtException(thread, error)
    }

    private fun isSdkOriginated(error: Throwable): Boolean {
        return error.stackTrace.any {
            it.className.startsWith("com.welrora")
        }
    }

    private fun reportError(error: Throwable) =
        reporter!!.track(CrashEvent(error))
}
