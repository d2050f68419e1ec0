/*
 * Host-side listener for document scanning: whole-scan failure and success, per-step success,
 * failure and warnings, and updates of the current step and step count.
 */
package com.welrora.vision.document

/**
 * Receives what the document scanner reports while it runs.
 */
interface DocumentScannerCallback {
    fun onFail(error: DocumentScannerError)

    fun onStepSuccess(result: DocumentScannerStepResult)

    fun onStepFail(error: DocumentScannerStepError)

    fun onStepUpdate(step: DocumentScannerStep)

    fun onStepsCountUpdate(count: Int)

    fun onSuccess(result: DocumentScannerResult)

    fun onWarnings(warnings: List<DocumentScannerStepWarning>)
}
