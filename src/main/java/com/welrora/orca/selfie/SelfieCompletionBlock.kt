package com.welrora.orca.selfie

import com.welrora.vision.selfie.SelfieScannerResult

/**
 * Called before the completion analytics event is recorded, so throwing here skips that event.
 */
interface SelfieCompletionBlock {
    /**
     * Called when the scanning process has completed.
     *
     * In case of success, [result] will have information: [SelfieScannerResult]
     * If an unexpected error occurs, or the user stops the process before it's complete, [result] will contain the error.
     * */
    fun onResult(result: Result<SelfieScannerResult>)
}
