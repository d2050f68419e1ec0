/*
 * Plain holder passing a flavor, completion block and NFC config together; the flavor satisfies
 * NfcHandle.
 */
package com.welrora.sdk.internal

import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.nfc.NfcCompletionBlock
import com.welrora.orca.nfc.NfcConfig

class NfcSessionParams(
    override val flavor: OrcaFlavor,
    val completionBlock: NfcCompletionBlock,
    val nfcConfig: NfcConfig
): NfcHandle
