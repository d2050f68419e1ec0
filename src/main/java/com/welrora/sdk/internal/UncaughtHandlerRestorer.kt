/*
 * Removes the SDK's crash handler by putting back the handler it wrapped.
 */
package com.welrora.sdk.internal

internal object UncaughtHandlerRestorer {

	fun restore() {
		val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
		// Acts only while the SDK handler is still the default, so a handler installed later stays
		// untouched.
		if (currentHandler is SdkExceptionHandler) {
			Thread.setDefaultUncaughtExceptionHandler(currentHandler.previousHandler)
			currentHandler.reporter?.track(SharedInstanceHolder)
		}
	}
}
