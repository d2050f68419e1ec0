package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerResult

/**
 * Uploads the selfie the scanner took; the scan is finished through [ComposerHandle] only once the
 * upload is accepted.
 */
internal interface SelfieUploadHandler {
    fun upload(selfieCoordinator: ComposerHandle, result: SelfieScannerResult)
}
