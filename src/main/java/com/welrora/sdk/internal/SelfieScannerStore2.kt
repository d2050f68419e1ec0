/*
 * Selfie repository with a fixed scanner configuration that copies every non-null scan result into
 * the injected selfie attachment.
 */
package com.welrora.sdk.internal

import com.welrora.kyc.Attachment
import com.welrora.orca.selfie.fill
import com.welrora.vision.RecordingType
import com.welrora.vision.selfie.LivenessCheckType
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerResult

import javax.inject.Inject

internal class SelfieScannerStore2 @Inject constructor(
    private val selfie: Attachment.Selfie
) : SelfieRepository {

    /**
     * Always records video only and checks liveness with a head turn.
     */
    override val config: SelfieScannerConfig = SelfieScannerConfig(
        false,
        RecordingType.VIDEO_ONLY,
        LivenessCheckType.HEAD_TURN
    )

    override var result: SelfieScannerResult? = null
        set(value) {
            field = value
            // A null assignment clears the stored result but leaves the attachment as it was.
            if(value != null) {
                selfie.fill(value)
            }
        }
}
