/*
 * Abstracts starting the selfie step, so callers pass only a context, a config and a completion
 * callback.
 */
package com.welrora.scanners.config.orca.selfie

import android.content.Context

import com.welrora.orca.selfie.SelfieCompletionBlock

internal interface SelfieLauncher {
	fun launch(context: Context, config: SelfieConfig, completionCallback: SelfieCompletionBlock)
}
