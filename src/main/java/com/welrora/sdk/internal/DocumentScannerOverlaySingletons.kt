/*
 * Holds composable preview lambdas that render DocumentScannerOverlayScreen in fixed states:
 * scanning, manual capture, success and the confirm-result screen. Every lambda except the first
 * builds its own state inline from string, drawable and raw resources, so they share no state. The
 * four active-state previews use the same Dutch driving-licence front mask in landscape, the same
 * scan title and the same steady message. They differ only in their mode and a few extra fields.
 */
package com.welrora.sdk.internal

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.welrora.sdk.R

internal object DocumentScannerOverlaySingletons {

    /**
     * An empty composable that draws nothing, unlike the other previews.
     */
    val overlayPreview1: @Composable () -> Unit = {}

    /**
     * Auto-detect scanning with the document already detected and no error. Progress is passed as
     * the Pair 1 to 5, and the same Pair is used by every active-state preview.
     */
    val overlayPreview2: @Composable () -> Unit = {
        DocumentScannerOverlayScreen(
            state = ScanningState.ActiveState.ScanningMode(
                title = LocalisedString.fromResource(R.string.step_document_capture_header_scan),
                maskState = MaskState(
                    image = R.drawable.document_mask_dutch_driver_license_front,
                    orientation = Orientation.LANDSCAPE,
                    maskState = MaskState.MaskOverlay.AutoDetectOverlay(
                        overlayImageId = R.drawable.document_mask_overlay_dutch_driver_license,
                        isDocumentDetected = true
                    )
                ),
                message = LocalisedString.fromResource(R.string.step_document_capture_message_steady),
                isError = false,
                progress = 1 to 5
            )
        )
    }

    /**
     * The same state as overlayPreview2 with a hintAnimationId added, here the passport raw
     * resource, while the mask stays the driving-licence one.
     */
    val overlayPreview3: @Composable () -> Unit = {
        DocumentScannerOverlayScreen(
            state = ScanningState.ActiveState.ScanningMode(
                title = LocalisedString.fromResource(R.string.step_document_capture_header_scan),
                maskState = MaskState(
                    image = R.drawable.document_mask_dutch_driver_license_front,
                    orientation = Orientation.LANDSCAPE,
                    maskState = MaskState.MaskOverlay.AutoDetectOverlay(
                        overlayImageId = R.drawable.document_mask_overlay_dutch_driver_license,
                        isDocumentDetected = true
                    )
                ),
                message = LocalisedString.fromResource(R.string.step_document_capture_message_steady),
                isError = false,
                hintAnimationId = R.raw.passport,
                progress = 1 to 5
            )
        )
    }

    /**
     * Manual mode keeps the auto-detect overlay but adds an enabled take-picture button. It is the
     * only preview that sets buttonText and isButtonEnabled.
     */
    val overlayPreview4: @Composable () -> Unit = {
        DocumentScannerOverlayScreen(
            state = ScanningState.ActiveState.ManualMode(
                title = LocalisedString.fromResource(R.string.step_document_capture_header_scan),
                maskState = MaskState(
                    image = R.drawable.document_mask_dutch_driver_license_front,
                    orientation = Orientation.LANDSCAPE,
                    maskState = MaskState.MaskOverlay.AutoDetectOverlay(
                        overlayImageId = R.drawable.document_mask_overlay_dutch_driver_license,
                        isDocumentDetected = true
                    )
                ),
                message = LocalisedString.fromResource(R.string.step_document_capture_message_steady),
                isError = false,
                buttonText = LocalisedString.fromResource(R.string.shared_button_take_picture),
                isButtonEnabled = true,
                progress = 1 to 5
            )
        )
    }

    /**
     * Success mode swaps the auto-detect overlay for SuccessOverlay, which takes only the overlay
     * image and no detection flag.
     */
    val overlayPreview5: @Composable () -> Unit = {
        DocumentScannerOverlayScreen(
            state = ScanningState.ActiveState.SuccessMode(
                title = LocalisedString.fromResource(R.string.step_document_capture_header_scan),
                maskState = MaskState(
                    image = R.drawable.document_mask_dutch_driver_license_front,
                    orientation = Orientation.LANDSCAPE,
                    maskState = MaskState.MaskOverlay.SuccessOverlay(overlayImageId = R.drawable.document_mask_overlay_dutch_driver_license)
                ),
                message = LocalisedString.fromResource(R.string.step_document_capture_message_steady),
                isError = false,
                progress = 1 to 5
            )
        )
    }

    /**
     * ResultState takes no mask or progress; instead it passes the confirm header, a quality line,
     * three confirm checks and yes/no answers. The bitmap is created inside the lambda, so each
     * run allocates a new blank 100 by 100 ARGB_8888 image.
     */
    val overlayPreview6: @Composable () -> Unit = {
        DocumentScannerOverlayScreen(
            ScanningState.ResultState(
                title = LocalisedString.fromResource(R.string.step_document_capture_header_confirm),
                capturedImage = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888),
                checkQuality = LocalisedString.fromResource(R.string.step_document_capture_title_capture_ok),
                checkFirst = LocalisedString.fromResource(R.string.step_document_capture_message_confirm_first),
                checkSecond = LocalisedString.fromResource(R.string.step_document_capture_message_confirm_second),
                checkThird = LocalisedString.fromResource(R.string.step_document_capture_message_confirm_third),
                answerNo = LocalisedString.fromResource(R.string.shared_button_no),
                answerYes = LocalisedString.fromResource(R.string.shared_button_yes)
            )
        )
    }
}
