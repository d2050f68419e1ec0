/*
 * Builds the NFC flow's Dagger component from the caller's config, customization and completion
 * callback, passed in through an NfcModule.
 */
package com.welrora.sdk.internal

import com.welrora.orca.nfc.NfcCompletionBlock
import com.welrora.orca.nfc.NfcConfig
import com.welrora.orca.nfc.NfcCustomizationConfig

fun createNfcFlow(
    nfcConfig: NfcConfig,
    customizationConfig: NfcCustomizationConfig,
    completionBlock: NfcCompletionBlock
): QesComponent {
    val appComponent =
        DaggerComponent2
            .builder()
            .setModule(
                NfcModule(
                    nfcConfig = nfcConfig,
                    customizationConfig = customizationConfig,
                    completionBlock = completionBlock
                ),
            ).build()
    // This compiles only because the generated component type implements QesComponent.
    return appComponent
}
