package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerResult
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the selfie the scanner took; the scan is finished through [ComposerHandle] only once the
 * upload is accepted.
 */
internal interface SelfieUploadHandler {
    fun CoroutineScope.upload(selfieCoordinator: ComposerHandle, result: SelfieScannerResult)
}
