/*
 * Starts the Orca selfie step from a SelfieConfig and chooses either test mode or a customized
 * presentation that reports through the callback.
 */
package com.welrora.scanners.config.orca.selfie

import android.content.Context

import com.welrora.orca.Orca
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.selfie.SelfieCompletionBlock
import com.welrora.orca.selfie.SelfieCustomizationConfig
import com.welrora.orca.selfie.selfie
import com.welrora.scanners.config.orca.flavor.extensions.toOrcaFlavor

internal class SelfieLauncherImpl : SelfieLauncher {

	override fun launch(
		context: Context,
		config: SelfieConfig,
		completionCallback: SelfieCompletionBlock,
	) {
		val selfieStep = Orca.selfie(context)

		// Only an explicit true runs testMe; false or null falls through to the customized path,
		// and testMe here is given no completion callback.
		if (config.enableTestMe == true) {
			selfieStep.testMe()
		} else {
			// A null customization or null flavor yields a default OrcaFlavor instead of failing.
			val flavor = config.customization?.flavor?.toOrcaFlavor(context) ?: OrcaFlavor()
			selfieStep
				.configure()
				.customize(SelfieCustomizationConfig(flavor))
				.present(completionCallback)
		}
	}
}
