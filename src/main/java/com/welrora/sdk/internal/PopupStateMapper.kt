/*
 * Routes a capture failure to the popup builder for its subtype and returns that builder's
 * DocumentListener, which may be null. Permission, post-processing and scanner failures each get a
 * dedicated ErrorMapper from the constructor.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.internal.CaptureFailure.GenericFailure
import com.welrora.sdk.internal.CaptureFailure.PermissionsFailure
import com.welrora.sdk.internal.CaptureFailure.PostProcessingFailure
import com.welrora.sdk.internal.CaptureFailure.ScannerFailure
import com.welrora.sdk.internal.CaptureFailure.UnknownFailure

/**
 * @suppress
 */
internal class PopupStateMapper(
    private val permissionErrorPopupStateBuilder: ErrorMapper<PermissionsFailure>,
    private val postProcessingErrorPopupStateBuilder: ErrorMapper<PostProcessingFailure>,
    private val scannerErrorPopupStateBuilder: ErrorMapper<ScannerFailure>,
) : ErrorMapper<CaptureFailure> {
    override fun mapError(error: CaptureFailure): DocumentListener? {
        // Unknown and generic failures have no popup here, so mapping them throws
        // IllegalStateException instead of returning null.
        return when (error) {
            is PermissionsFailure -> permissionErrorPopupStateBuilder.mapError(error)
            is PostProcessingFailure -> postProcessingErrorPopupStateBuilder.mapError(error)
            is ScannerFailure -> scannerErrorPopupStateBuilder.mapError(error)
            is UnknownFailure,
            is GenericFailure ->
                throw IllegalStateException("Document product doesn't have state for $error")
        }
    }
}
