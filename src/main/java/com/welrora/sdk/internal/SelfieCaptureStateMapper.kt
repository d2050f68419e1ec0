/*
 * Builds the content for each stage of the selfie capture screen: a scanning state with a portrait
 * face mask, two liveness states that differ only in message and animation resource, a success
 * state, warning variants, and a confirm state for a captured image. The scanning-derived states
 * are copies of defaultState and of the shared mask, and only their text and overlay change.
 * Callers begin with getInitialState, which returns defaultState, and then move to warnings,
 * liveness, success or confirmation.
 */
package com.welrora.sdk.internal

import android.graphics.Bitmap
import com.welrora.sdk.R
import com.welrora.vision.selfie.SelfieScannerWarning

internal class SelfieCaptureStateMapper : SelfieScannerContract {
    /**
     * This is the shared portrait mask with no overlay. The success and warning states copy it and
     * set only the overlay, so an edit here changes every masked state.
     */
    private val mask = MaskState(
        drawableRes = R.drawable.selfie_mask,
        orientation = Orientation.PORTRAIT,
        overlay = null
    )

    /**
     * Only this overlay's drawable is read, by the success overlay and by each warning overlay.
     */
    private val autoDetectOverlay = MaskState.MaskOverlay.AutoDetectOverlay(
        drawable = R.drawable.selfie_mask_corners,
        animated = false
    )

    override val defaultState: ScanScreenContent.MaskedScanContent.ScanningModeContent =
        ScanScreenContent.MaskedScanContent.ScanningModeContent(
            title = StringResource.factory.localised(R.string.step_selfie_capture_header_selfie),
            description = StringResource.factory.localised(R.string.step_selfie_capture_message_selfie),
            mask = mask
        )

    /**
     * The liveness states set mask to null, unlike the scanning and success states, which carry
     * the shared mask.
     */
    override val firstState: ScanScreenContent.MaskedScanContent.LivenessModeContent =
        ScanScreenContent.MaskedScanContent.LivenessModeContent(
            title = StringResource.factory.localised(R.string.step_selfie_capture_header_liveness),
            description = StringResource.factory.localised(R.string.step_selfie_capture_message_liveness_r),
            lottieRawRes = R.raw.liveness_right,
            mask = null
        )

    override val secondState: ScanScreenContent.MaskedScanContent.LivenessModeContent =
        ScanScreenContent.MaskedScanContent.LivenessModeContent(
            title = StringResource.factory.localised(R.string.step_selfie_capture_header_liveness),
            description = StringResource.factory.localised(R.string.step_selfie_capture_message_liveness_l),
            lottieRawRes = R.raw.liveness_left,
            mask = null
        )

    /**
     * The success content keeps the scanning title, swaps in the success message, and puts a
     * SuccessOverlay made from the corner drawable on the shared mask.
     */
    override val resetState: ScanScreenContent.MaskedScanContent.SuccessModeContent =
        ScanScreenContent.MaskedScanContent.SuccessModeContent(
            title = StringResource.factory.localised(R.string.step_selfie_capture_header_selfie),
            description = StringResource.factory.localised(R.string.step_selfie_capture_message_success),
            mask = mask.copy(
                overlay = MaskState.MaskOverlay.SuccessOverlay(
                    autoDetectOverlay.drawable
                )
            )
        )

    override fun getInitialState(): ScanScreenContent.MaskedScanContent.ScanningModeContent =
        defaultState

    override fun withWarning(
        warning: SelfieScannerWarning
    ): ScanScreenContent.MaskedScanContent.ScanningModeContent {
        // This local extension maps each of the seven warnings to its message. The when has no
        // else branch, so it must name every value the warning type defines.
        fun SelfieScannerWarning.warningMessage(): StringResource.LocalisedText = when (this) {
            SelfieScannerWarning.FACE_NOT_IN_FRAME -> StringResource.factory.localised(
                R.string.step_selfie_capture_message_face_not_in_frame
            )

            SelfieScannerWarning.FACE_NOT_DETECTED -> StringResource.factory.localised(
                R.string.step_selfie_capture_message_face_not_detected
            )

            SelfieScannerWarning.FACE_TOO_CLOSE -> StringResource.factory.localised(
                R.string.step_selfie_capture_message_face_too_close
            )

            SelfieScannerWarning.FACE_TOO_FAR -> StringResource.factory.localised(
                R.string.step_selfie_capture_message_face_too_far
            )

            SelfieScannerWarning.FACE_YAW_TOO_BIG -> StringResource.factory.localised(
                R.string.step_selfie_capture_message_face_not_straight
            )

            SelfieScannerWarning.EYES_CLOSED -> StringResource.factory.localised(
                R.string.step_selfie_capture_message_eyes_closed
            )

            SelfieScannerWarning.DEVICE_NOT_STEADY -> StringResource.factory.localised(
                R.string.step_selfie_capture_message_device_not_steady
            )
        }

        // Copying defaultState keeps the scanning title, and only the description becomes the
        // warning text. The overlay is rebuilt from the corner drawable with the positional flags
        // true and false, unlike the field, which sets animated = false by name.
        return defaultState.copy(
            description = warning.warningMessage(),
            mask = mask.copy(
                overlay = MaskState.MaskOverlay.AutoDetectOverlay(
                    autoDetectOverlay.drawable,
                    true,
                    false
                )
            )
        )
    }

    override fun ScanScreenContent.withState(): ScanScreenContent {
        // Scanning content loses its message and mask overlay; other content stays as it is
        if (this is ScanScreenContent.MaskedScanContent.ScanningModeContent) {
            return copy(
                description = StringResource.NoText,
                mask = this.mask.copy(overlay = null)
            )
        }
        return this
    }

    /**
     * Builds a new confirm state around the given bitmap on every call, with three checkpoint
     * messages and retake and confirm button labels. Nothing in it is taken from defaultState or
     * the mask.
     */
    override fun withImage(
        image: Bitmap
    ): ScanScreenContent.ImageScanContent.ConfirmStateContent =
        ScanScreenContent.ImageScanContent.ConfirmStateContent(
            title = StringResource.factory.localised(
                R.string.step_selfie_capture_header_confirm
            ),
            description = StringResource.factory.localised(
                R.string.step_selfie_capture_message_confirm
            ),
            image = image,
            negativeButtonText = StringResource.factory.localised(R.string.shared_button_retake),
            checkpointOne = StringResource.factory.localised(
                R.string.step_selfie_capture_message_confirm_first_mobile
            ),
            checkpointTwo = StringResource.factory.localised(
                R.string.step_selfie_capture_message_confirm_second_mobile
            ),
            checkpointThree = StringResource.factory.localised(
                R.string.step_selfie_capture_message_confirm_third_mobile
            ),
            positiveButtonText = StringResource.factory.localised(R.string.shared_button_confirm)
        )
}
