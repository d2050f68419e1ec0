/*
 * Starts the CCR flow from a decoded CcrConfig: either test mode, or the configure, customize and
 * present chain, with a look built from the config's flavor or the SDK's default.
 */
package com.welrora.scanners.config.orca.ccr

import android.content.Context
import com.welrora.orca.Orca
import com.welrora.orca.ccr.CcrCompletionBlock
import com.welrora.orca.ccr.CcrCustomizationConfig
import com.welrora.orca.ccr.ccr
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.scanners.config.orca.flavor.extensions.toOrcaFlavor

class CcrLauncherImpl {

    fun launch(context: Context, config: CcrConfig, completionBlock: CcrCompletionBlock) {
        val ccrStep = Orca.ccr(context)

        // Only an explicit true selects test mode; completionBlock is then never called.
        if (config.enableTestMe == true) {
            ccrStep.testMe()
        } else {
            // A null customization or a null flavor both fall back to OrcaFlavor().
            val flavor = config.customization?.flavor?.toOrcaFlavor(context) ?: OrcaFlavor()
            // completionBlock is handed on only here, through present.
            ccrStep
                .configure()
                .customize(CcrCustomizationConfig(flavor))
                .present(completionBlock)
        }
    }
}
