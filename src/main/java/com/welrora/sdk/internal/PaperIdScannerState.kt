/*
 * Builds the screen states for a document-capture flow and supplies reducer lambdas that turn one
 * ScanningState into the next. The document type and angled-step flag come from the injected
 * config provider on each use, and they select the hint animation, header, message, mask drawables
 * and step count. getInitialState and computeState both go through buildState, which picks
 * SuccessMode, ScanningMode or ManualMode; updateWarnings, withClearMode, updatePopupType and
 * getShownReducer then change fields on an existing state. The shownAnimations map is the only
 * mutable state: getShownReducer marks a hint as shown, buildState then leaves it out of later
 * states, and clearShownAnimations resets it.
 */
package com.welrora.sdk.internal

import android.graphics.Bitmap
import com.welrora.core.DocumentFileSide
import com.welrora.core.DocumentType
import com.welrora.sdk.R
import com.welrora.sdk.internal.ScanningState.ActiveState
import com.welrora.sdk.internal.ScanningState.ActiveState.ManualMode
import com.welrora.sdk.internal.ScanningState.ActiveState.ScanningMode
import com.welrora.sdk.internal.ScanningState.ActiveState.SuccessMode
import com.welrora.sdk.internal.ScanningState.Popup
import com.welrora.sdk.internal.ScanningState.Popup.InfoPopupState
import com.welrora.sdk.internal.ScanningState.Popup.InfoPopupState.PopupType
import com.welrora.sdk.internal.ScanningState.ResultState
import com.welrora.sdk.internal.MaskState.MaskOverlay
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepWarning
import javax.inject.Inject

/**
 * The first state comes from getInitialState. The other public builders return (ScanningState) ->
 * ScanningState lambdas instead of states, so nothing changes until the caller applies them.
 */
internal class PaperIdScannerState @Inject constructor(
    private val repository: DocumentScannerConfigProvider,
) : InitialStateProvider<ScanningState> {

    /**
     * Keyed by animation raw resource id. A true value makes buildState set hintAnimationId to
     * null for any step that maps to that id. Only getShownReducer writes here, and only
     * clearShownAnimations empties it, so each hint is offered until it is recorded and then stays
     * hidden until the next clear. getShownReducer writes only non-null ids, so a step with no
     * animation looks up the null key and finds nothing.
     */
    private val shownAnimations = mutableMapOf<Int?, Boolean>()

    /**
     * The first state starts with progress 0 out of the total, and the snapshot button is
     * disabled. For example, an ID_CARD with angled steps gives 0 to 4. Arguments are evaluated in
     * the order written, so for PROOF_OF_ADDRESS createInitialStep throws before any total is
     * computed.
     */
    override fun getInitialState(): ScanningState =
        buildState(
            step = createInitialStep(),
            progress = 0 to getTotalSteps(documentType, repository.getScannerConfig().includeAngledSteps),
            isTakeSnapshotEnabled = false,
        )

    /**
     * The back-and-angled case must come before the plain back case, or an angled back step would
     * get the flat back animation. The result is a raw resource id or null. Through the helpers,
     * it throws for a passport back step and for PROOF_OF_ADDRESS.
     */
    fun DocumentScannerStep.getAnimation() = when {
        fileSide == DocumentFileSide.BACK && isAngled -> getTiltedBackAnimation(this)
        fileSide == DocumentFileSide.BACK -> getBackAnimation(this)
        isAngled -> getTiltedAnimation(this)
        else -> getFrontAnimation(this)
    }

    /**
     * After this, the next buildState offers each hint animation again, because no id is recorded
     * as shown.
     */
    fun clearShownAnimations() = shownAnimations.clear()

    /**
     * Every first step has index 0 and the same third argument. Passport, Dutch license and French
     * ID differ from the card types only in the fourth argument, and PAPER_ID starts on the
     * inside-left side instead of the front.
     */
    fun createInitialStep() = when (documentType) {
        DocumentType.PASSPORT,
        DocumentType.DUTCH_DRIVERS_LICENSE,
        DocumentType.FRENCH_ID_CARD,
        -> DocumentScannerStep(0, DocumentFileSide.FRONT, false, true)
        DocumentType.ID_CARD,
        DocumentType.RESIDENCE_PERMIT,
        DocumentType.DRIVERS_LICENSE,
        DocumentType.TIN_REFERENCE_DOCUMENT,
        -> DocumentScannerStep(0, DocumentFileSide.FRONT, false, false)
        DocumentType.PAPER_ID -> DocumentScannerStep(0, DocumentFileSide.INSIDE_LEFT, false, false)
        // PROOF_OF_ADDRESS has no first step, so getInitialState fails for it.
        DocumentType.PROOF_OF_ADDRESS -> throw IllegalArgumentException("$documentType is not supported yet!")
    }

    /**
     * Applied after a hint animation has been displayed. It records the id in shownAnimations and
     * clears hintAnimationId, so neither this state nor any later buildState output offers it
     * again. Other state types pass through unchanged.
     */
    fun getShownReducer() = { state: ScanningState ->
        when (state) {
            is ManualMode -> {
                state.hintAnimationId?.let { shownAnimations[it] = true }
                state.copy(hintAnimationId = null)
            }
            is ScanningMode -> {
                state.hintAnimationId?.let { shownAnimations[it] = true }
                state.copy(hintAnimationId = null)
            }
            else -> state
        }
    }

    /**
     * Ignores the incoming state and builds a fresh one from the step. isProgress is passed by
     * position into buildState's isSuccess parameter, so true yields a SuccessMode. popupType
     * becomes the popup and snapShotAllowed becomes the snapshot flag. buildState runs inside the
     * lambda, so shownAnimations is read when the lambda is applied, not when computeState is
     * called.
     */
    fun computeState(
        step: DocumentScannerStep,
        progress: Pair<Int, Int>? = null,
        isProgress: Boolean = false,
        popupType: Popup? = null,
        snapShotAllowed: Boolean = true,
        isClearMode: Boolean = false,
    ) = { _: ScanningState ->
        buildState(step, progress, isProgress, popupType, snapShotAllowed, isClearMode)
    }

    /**
     * Only the first warning is shown, and an empty list shows NoText. getMask runs before the
     * state check, so it runs, and can throw, even when the state is returned unchanged. The
     * warning look is applied only when the step supports auto-detect and a warning is present.
     */
    fun updateWarnings(step: DocumentScannerStep, warnings: List<DocumentScannerStepWarning>) = { state: ScanningState ->
        val mask = getMask(step, isWarning = step.isAutoDetectAvailable && warnings.isNotEmpty())
        val message = warnings.firstOrNull()?.getWarningMessage() ?: TextResource.NoText

        when (state) {
            is ManualMode -> state.copy(mask = mask, warning = message)
            is ScanningMode -> state.copy(mask = mask, warning = message)
            else -> state
        }
    }

    /**
     * A confirm screen for a captured image, with a fixed title, three checkpoints and retake and
     * confirm buttons. Nothing in it depends on the step or the document type.
     */
    fun createConfirmState(image: Bitmap) = ResultState(
        title = TextResource.Localized(R.string.step_document_capture_header_confirm),
        description = TextResource.Localized(R.string.step_document_capture_title_capture_ok),
        image = image,
        checkpointOne = TextResource.Localized(R.string.step_document_capture_message_confirm_first),
        checkpointTwo = TextResource.Localized(R.string.step_document_capture_message_confirm_second),
        checkpointThree = TextResource.Localized(R.string.step_document_capture_message_confirm_third),
        negativeButtonText = TextResource.Localized(R.string.shared_button_retake),
        positiveButtonText = TextResource.Localized(R.string.shared_button_confirm),
    )

    /**
     * Sets isTakeSnapshotEnabled to enabled on a ManualMode and leaves isClearMode as it was.
     * Every other state, ScanningMode included, is returned unchanged.
     */
    fun withClearMode(enabled: Boolean) = { it: ScanningState ->
        (it as? ManualMode)?.copy(isTakeSnapshotEnabled = enabled) ?: it
    }

    /**
     * Attaches the ready-document popup to any of the four state types. DefaultType is the only
     * PopupType case handled, so the outer when has a single branch.
     */
    fun updatePopupType(type: PopupType) = { state: ScanningState ->
        when (type) {
            is PopupType.DefaultType -> {
                // A new popup object is built each time the lambda is applied.
                val popup = createReadyPopup()
                when (state) {
                    is ResultState -> state.copy(popup = popup)
                    is ActiveState.ManualMode -> state.copy(popup = popup)
                    is ActiveState.ScanningMode -> state.copy(popup = popup)
                    is ActiveState.SuccessMode -> state.copy(popup = popup)
                }.exhaustive
            }
        }
    }

    /**
     * Built with type DefaultType, which matches the updatePopupType branch that creates it.
     */
    private fun createReadyPopup() = InfoPopupState(
        animation = R.raw.document_ready,
        title = TextResource.Localized(R.string.shared_dialog_action_ready_document_title),
        primaryButtonText = TextResource.Localized(R.string.shared_button_yes),
        secondaryButtonText = TextResource.Localized(R.string.shared_button_cancel),
        type = PopupType.DefaultType,
    )

    /**
     * Read from the config provider on every access and not cached here, so the next state built
     * reflects the current config.
     */
    private val documentType: DocumentType
        get() = repository.getScannerConfig().type

    /**
     * PASSPORT throws, so a passport flow must never reach a flat back step.
     * TIN_REFERENCE_DOCUMENT has no animation, so its steps never carry a hint.
     */
    private fun getBackAnimation(step: DocumentScannerStep) = when (documentType) {
        DocumentType.PASSPORT -> throw IllegalArgumentException("We are not support scan of the back side of the passport at this moment")
        DocumentType.DUTCH_DRIVERS_LICENSE -> R.raw.dutch_driver_license_back
        DocumentType.FRENCH_ID_CARD -> R.raw.id_card_french_back
        DocumentType.ID_CARD,
        DocumentType.RESIDENCE_PERMIT,
        -> R.raw.id_card_back
        DocumentType.DRIVERS_LICENSE -> R.raw.driver_license_back
        DocumentType.TIN_REFERENCE_DOCUMENT -> null
        // PAPER_ID chooses by step index instead of by side, so an index gives the same animation
        // whichever of the four helpers is called.
        DocumentType.PAPER_ID -> getPaperIdAnimation(step)
        DocumentType.PROOF_OF_ADDRESS -> throw IllegalArgumentException("$documentType is not supported yet!")
    }

    /**
     * Unlike the back helpers, this gives the passport a tilted animation, because only its front
     * side is supported.
     */
    private fun getTiltedAnimation(step: DocumentScannerStep): Int? = when (documentType) {
        DocumentType.PASSPORT -> R.raw.passport_tilt
        DocumentType.DUTCH_DRIVERS_LICENSE -> R.raw.dutch_driver_license_tilt
        DocumentType.FRENCH_ID_CARD -> R.raw.id_card_french_tilt
        DocumentType.ID_CARD,
        DocumentType.RESIDENCE_PERMIT,
        -> R.raw.id_card_tilt
        DocumentType.DRIVERS_LICENSE -> R.raw.driver_license_tilt
        DocumentType.TIN_REFERENCE_DOCUMENT -> null
        DocumentType.PAPER_ID -> getPaperIdAnimation(step)
        DocumentType.PROOF_OF_ADDRESS -> throw IllegalArgumentException("$documentType is not supported yet!")
    }

    private fun getFrontAnimation(step: DocumentScannerStep): Int? = when (documentType) {
        DocumentType.PASSPORT -> R.raw.passport
        DocumentType.DUTCH_DRIVERS_LICENSE -> R.raw.dutch_driver_license
        DocumentType.FRENCH_ID_CARD -> R.raw.id_card_french
        DocumentType.ID_CARD,
        DocumentType.RESIDENCE_PERMIT,
        -> R.raw.id_card
        DocumentType.DRIVERS_LICENSE -> R.raw.driver_license
        DocumentType.TIN_REFERENCE_DOCUMENT -> null
        DocumentType.PAPER_ID -> getPaperIdAnimation(step)
        DocumentType.PROOF_OF_ADDRESS -> throw IllegalArgumentException("$documentType is not supported yet!")
    }

    /**
     * Reached only for angled back steps; here too a passport throws.
     */
    private fun getTiltedBackAnimation(step: DocumentScannerStep) = when (documentType) {
        DocumentType.PASSPORT -> throw IllegalArgumentException("We are not support scan of the angled back of the passport at this moment")
        DocumentType.DUTCH_DRIVERS_LICENSE -> R.raw.dutch_driver_license_back_tilt
        DocumentType.FRENCH_ID_CARD -> R.raw.id_card_french_back_tilt
        DocumentType.ID_CARD,
        DocumentType.RESIDENCE_PERMIT,
        -> R.raw.id_card_back_tilt
        DocumentType.DRIVERS_LICENSE -> R.raw.driver_license_back_tilt
        DocumentType.TIN_REFERENCE_DOCUMENT -> null
        DocumentType.PAPER_ID -> getPaperIdAnimation(step)
        DocumentType.PROOF_OF_ADDRESS -> throw IllegalArgumentException("$documentType is not supported yet!")
    }

    /**
     * Indices 0 to 5 map to inside-left, inside-left tilted, inside-right, inside-right tilted,
     * back and back tilted. That is six entries, the same number getTotalSteps gives PAPER_ID with
     * angled steps. Any other index throws, so a step index of 6 or more fails inside buildState.
     */
    private fun getPaperIdAnimation(step: DocumentScannerStep) = when (step.index) {
        0 -> R.raw.paper_id_inside_left
        1 -> R.raw.paper_id_inside_left_tilted
        2 -> R.raw.paper_id_inside_right
        3 -> R.raw.paper_id_inside_right_tilted
        4 -> R.raw.paper_id_back
        5 -> R.raw.paper_id_back_tilted
        else -> throw IllegalArgumentException("Animation for ${step.index} is not supported yet!")
    }

    /**
     * isAnimationPlaying changes the result only for a flat back step that is not a TIN document.
     */
    private fun getMessageText(step: DocumentScannerStep, isAnimationPlaying: Boolean) =
        if (documentType == DocumentType.TIN_REFERENCE_DOCUMENT) {
            // Every TIN step gets this same message, whatever its side, angle or hint.
            TextResource.Localized(R.string.step_tin_capture_message_tin_ita)
        } else {
            when (step.fileSide) {
                DocumentFileSide.FRONT -> when {
                    step.isAngled -> TextResource.Localized(R.string.step_document_capture_message_place_in_frame_front_tilt)
                    else -> TextResource.Localized(R.string.step_document_capture_message_place_in_frame_front)
                }
                DocumentFileSide.BACK -> when {
                    step.isAngled -> TextResource.Localized(R.string.step_document_capture_message_place_in_frame_back_tilt)
                    // Checked after the angle, so an angled back step keeps its tilt message even
                    // while a hint is offered.
                    isAnimationPlaying -> TextResource.Localized(R.string.step_document_capture_message_flip_your_document)
                    else -> TextResource.Localized(R.string.step_document_capture_message_place_in_frame)
                }
                // When angled, inside pages reuse the front tilt message. Otherwise they show no
                // message and rely on the header for the instruction.
                DocumentFileSide.INSIDE_LEFT,
                DocumentFileSide.INSIDE_RIGHT,
                -> when {
                    step.isAngled -> TextResource.Localized(R.string.step_document_capture_message_place_in_frame_front_tilt)
                    else -> TextResource.NoText
                }
            }
        }

    /**
     * The central builder behind getInitialState and computeState. It works out the hint, the
     * message and the progress, then picks the state type: isSuccess comes first, and otherwise
     * the step's auto-detect flag chooses between ScanningMode and ManualMode.
     * isTakeSnapshotEnabled reaches only ManualMode, and popup is dropped for SuccessMode.
     */
    private fun buildState(
        step: DocumentScannerStep,
        progress: Pair<Int, Int>? = null,
        isSuccess: Boolean = false,
        popup: Popup? = null,
        isTakeSnapshotEnabled: Boolean = true,
        isClearMode: Boolean = false,
    ): ScanningState {
        // Example: for an ID_CARD flat back step, the back animation id is kept until
        // getShownReducer records it, and meanwhile the message asks the user to flip the
        // document. After it is recorded, this yields null and the message asks the user to place
        // the document in the frame. getAnimation runs here for every build, so its exceptions
        // surface at this line.
        val hintAnimationId = if (shownAnimations[step.getAnimation()] == true) null else step.getAnimation()
        val messageText = getMessageText(
            step,
            isAnimationPlaying = hintAnimationId != null,
        )
        // A single-step flow shows no progress
        val progressBar = if (progress?.second?.let { it <= 1 } == true) null else progress
        return when {
            isSuccess -> buildSuccessState(step, progressBar)
            // ScanningMode takes no snapshot flag, so isTakeSnapshotEnabled is dropped on this
            // path.
            step.isAutoDetectAvailable -> buildHintState(step, messageText, hintAnimationId, progressBar, isClearMode, popup)
            else -> buildSnapshotState(step, messageText, isTakeSnapshotEnabled, hintAnimationId, progressBar, popup, isClearMode)
        }
    }

    /**
     * Starts with no warning; updateWarnings later replaces the mask and the warning. getMask is
     * called without the warning flag, so the overlay starts as an animated auto-detect overlay
     * that is not in the error state.
     */
    private fun buildHintState(
        step: DocumentScannerStep,
        description: TextResource,
        hintAnimationId: Int?,
        progress: Pair<Int, Int>?,
        isClearMode: Boolean,
        popup: Popup?,
    ): ScanningMode {
        val headerText = getHeaderText(step)
        val mask = getMask(step)
        return ScanningMode(
            title = headerText,
            mask = mask,
            description = description,
            isClearMode = isClearMode,
            warning = null,
            hintAnimationId = hintAnimationId,
            progress = progress,
            popup = popup,
        )
    }

    /**
     * Adds the scan button text and the snapshot flag. This path runs only when auto-detect is
     * unavailable for the step, so getMask returns a manual overlay.
     */
    private fun buildSnapshotState(
        step: DocumentScannerStep,
        description: TextResource,
        isTakeSnapshotEnabled: Boolean,
        hintAnimationId: Int?,
        progress: Pair<Int, Int>?,
        popup: Popup?,
        isClearMode: Boolean,
    ): ManualMode {
        val headerText = getHeaderText(step)
        val mask = getMask(step)
        val buttonText = TextResource.Localized(R.string.shared_button_scan_document)
        return ManualMode(
            title = headerText,
            mask = mask,
            description = description,
            isClearMode = isClearMode,
            warning = null,
            buttonText = buttonText,
            hintAnimationId = hintAnimationId,
            isTakeSnapshotEnabled = isTakeSnapshotEnabled,
            progress = progress,
            popup = popup,
        )
    }

    /**
     * Carries no hint, popup or clear mode. The mask uses the success overlay drawable from
     * getMask.
     */
    private fun buildSuccessState(step: DocumentScannerStep, progress: Pair<Int, Int>?): SuccessMode {
        val headerText = getHeaderText(step)
        val mask = getMask(step, isSuccess = true)
        return SuccessMode(
            title = headerText,
            mask = mask,
            description = TextResource.Localized(R.string.step_document_capture_message_successful),
            progress = progress,
        )
    }

    /**
     * Like getMessageText, it returns one fixed header for TIN_REFERENCE_DOCUMENT and otherwise
     * lets side and angle choose. Unlike the message, inside sides get separate left and right
     * headers whether angled or not.
     */
    private fun getHeaderText(step: DocumentScannerStep) = if (documentType == DocumentType.TIN_REFERENCE_DOCUMENT) {
        TextResource.Localized(R.string.step_tin_capture_header_tin_ita)
    } else {
        when (step.fileSide) {
            DocumentFileSide.FRONT -> when {
                step.isAngled -> TextResource.Localized(R.string.step_document_capture_header_scan_tilted)
                else -> TextResource.Localized(R.string.step_document_capture_header_scan)
            }
            DocumentFileSide.BACK -> when {
                step.isAngled -> TextResource.Localized(R.string.step_document_capture_header_scan_tilted_back)
                else -> TextResource.Localized(R.string.step_document_capture_header_scan_back)
            }
            DocumentFileSide.INSIDE_LEFT -> when {
                step.isAngled -> TextResource.Localized(R.string.step_document_capture_header_inner_tilted_left)
                else -> TextResource.Localized(R.string.step_document_capture_header_inner_left)
            }
            DocumentFileSide.INSIDE_RIGHT -> when {
                step.isAngled -> TextResource.Localized(R.string.step_document_capture_header_inner_tilted_right)
                else -> TextResource.Localized(R.string.step_document_capture_header_inner_right)
            }
        }
    }

    /**
     * Only two warnings map to text, and the other two throw. updateWarnings converts only the
     * first warning in its list, so these throw only when one of them is first.
     */
    private fun DocumentScannerStepWarning.getWarningMessage() = when (this) {
        DocumentScannerStepWarning.DEVICE_NOT_STEADY -> TextResource.Localized(R.string.step_document_capture_message_steady)
        DocumentScannerStepWarning.DOCUMENT_TOO_DARK -> TextResource.Localized(R.string.step_document_capture_message_too_dark)
        DocumentScannerStepWarning.RECOGNITION_MODELS_NOT_DOWNLOADED -> {
            throw RuntimeException("Scanner should have switched to manual mode!")
        }
        DocumentScannerStepWarning.GOOGLE_PLAY_SERVICES_NOT_AVAILABLE -> {
            throw RuntimeException("Scanner should have switched to manual mode!")
        }
    }

    /**
     * Any type and side without an entry throws, including every non-front passport side, the
     * PAPER_ID front and any inside side for card types. Orientation is portrait only for
     * PAPER_ID. The overlay is the success one when isSuccess is set; otherwise it is an animated
     * auto-detect overlay with isError set from isWarning, or a manual overlay when auto-detect is
     * unavailable.
     */
    private fun getMask(
        step: DocumentScannerStep,
        isSuccess: Boolean = false,
        isWarning: Boolean = false,
    ): MaskState {
        // first: mask, second: overlay, third: success overlay
        val masks = when (documentType) {
            DocumentType.PASSPORT -> when (step.fileSide) {
                DocumentFileSide.FRONT -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_passport_front_tilted,
                        R.drawable.document_mask_overlay_passport_front_tilted,
                        R.drawable.document_mask_overlay_passport_front_tilted_success,
                    )

                    else -> Triple(
                        R.drawable.document_mask_passport_front,
                        R.drawable.document_mask_overlay_passport_front,
                        R.drawable.document_mask_overlay_passport_front_success,
                    )
                }

                else -> throw IllegalArgumentException("Mask for type: $documentType and file side: ${step.fileSide} doesn't exists!")
            }
            // The Dutch license uses the generic driver-license drawables for its back side, not
            // Dutch-specific ones.
            DocumentType.DUTCH_DRIVERS_LICENSE -> when (step.fileSide) {
                DocumentFileSide.FRONT -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_dutch_driver_license_front_tilted,
                        R.drawable.document_mask_overlay_dutch_driver_license_tilted,
                        R.drawable.document_mask_overlay_dutch_driver_license_tilted_success,
                    )

                    else -> Triple(
                        R.drawable.document_mask_dutch_driver_license_front,
                        R.drawable.document_mask_overlay_dutch_driver_license,
                        R.drawable.document_mask_overlay_dutch_driver_license_success,
                    )
                }

                DocumentFileSide.BACK -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_driver_license_back_tilted,
                        R.drawable.document_mask_overlay_driver_license_tilted,
                        R.drawable.document_mask_overlay_driver_license_tilted_success,
                    )

                    else -> Triple(
                        R.drawable.document_mask_driver_license_back,
                        R.drawable.document_mask_overlay_driver_license,
                        R.drawable.document_mask_overlay_driver_license_success,
                    )
                }

                else -> throw IllegalArgumentException("Mask for type: $documentType and file side: ${step.fileSide} doesn't exists!")
            }
            // Front and back share the same overlay drawables; only the mask drawable differs.
            DocumentType.FRENCH_ID_CARD -> when (step.fileSide) {
                DocumentFileSide.FRONT -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_french_id_front_tilted,
                        R.drawable.document_mask_overlay_french_id_tilted,
                        R.drawable.document_mask_overlay_french_id_tilted_success,
                    )

                    else -> Triple(
                        R.drawable.document_mask_french_id_front,
                        R.drawable.document_mask_overlay_french_id,
                        R.drawable.document_mask_overlay_french_id_success,
                    )
                }

                DocumentFileSide.BACK -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_french_id_back_tilted,
                        R.drawable.document_mask_overlay_french_id_tilted,
                        R.drawable.document_mask_overlay_french_id_tilted_success,
                    )

                    else -> Triple(
                        R.drawable.document_mask_french_id_back,
                        R.drawable.document_mask_overlay_french_id,
                        R.drawable.document_mask_overlay_french_id_success,
                    )
                }

                else -> throw IllegalArgumentException("Mask for type: $documentType and file side: ${step.fileSide} doesn't exists!")
            }
            // TIN_REFERENCE_DOCUMENT reuses the ID card masks, even though its animations are
            // null.
            DocumentType.ID_CARD,
            DocumentType.RESIDENCE_PERMIT,
            DocumentType.TIN_REFERENCE_DOCUMENT,
            -> when (step.fileSide) {
                DocumentFileSide.FRONT -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_id_card_front_tilted,
                        R.drawable.document_mask_overlay_id_card_tilted,
                        R.drawable.document_mask_overlay_id_card_tilted_success,
                    )

                    else -> Triple(
                        R.drawable.document_mask_id_card_front,
                        R.drawable.document_mask_overlay_id_card,
                        R.drawable.document_mask_overlay_id_card_success,
                    )
                }

                DocumentFileSide.BACK -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_id_card_back_tilted,
                        R.drawable.document_mask_overlay_id_card_tilted,
                        R.drawable.document_mask_overlay_id_card_tilted_success,
                    )

                    else -> Triple(
                        R.drawable.document_mask_id_card_back,
                        R.drawable.document_mask_overlay_id_card,
                        R.drawable.document_mask_overlay_id_card_success,
                    )
                }

                else -> throw IllegalArgumentException("Mask for type: $documentType and file side: ${step.fileSide} doesn't exists!")
            }
            DocumentType.DRIVERS_LICENSE -> when (step.fileSide) {
                DocumentFileSide.FRONT -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_driver_license_front_tilted,
                        R.drawable.document_mask_overlay_driver_license_tilted,
                        R.drawable.document_mask_overlay_driver_license_tilted_success,
                    )

                    else -> Triple(
                        R.drawable.document_mask_driver_license_front,
                        R.drawable.document_mask_overlay_driver_license,
                        R.drawable.document_mask_overlay_driver_license_success,
                    )
                }

                DocumentFileSide.BACK -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_driver_license_back_tilted,
                        R.drawable.document_mask_overlay_driver_license_tilted,
                        R.drawable.document_mask_overlay_driver_license_tilted_success,
                    )

                    else -> Triple(
                        R.drawable.document_mask_driver_license_back,
                        R.drawable.document_mask_overlay_driver_license,
                        R.drawable.document_mask_overlay_driver_license_success,
                    )
                }

                else -> throw IllegalArgumentException("Mask for type: $documentType and file side: ${step.fileSide} doesn't exists!")
            }
            // Flat PAPER_ID steps share one all_sides triple on every side except the front, which
            // throws. Only angled steps have side-specific drawables.
            DocumentType.PAPER_ID -> when (step.fileSide) {
                DocumentFileSide.FRONT -> throw IllegalArgumentException("Mask for type: $documentType and file side: ${step.fileSide} doesn't exists!")
                DocumentFileSide.BACK -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_paper_id_back_tilted,
                        R.drawable.document_mask_overlay_paper_id_back_tilted,
                        R.drawable.document_mask_overlay_paper_id_back_tilted_success,
                    )
                    else -> Triple(
                        R.drawable.document_mask_paper_id_all_sides,
                        R.drawable.document_mask_overlay_paper_id_all_sides,
                        R.drawable.document_mask_overlay_paper_id_all_sides_success,
                    )
                }
                DocumentFileSide.INSIDE_LEFT -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_paper_id_inside_left_tilted,
                        R.drawable.document_mask_overlay_paper_id_inside_left_tilted,
                        R.drawable.document_mask_overlay_paper_id_inside_left_tilted_success,
                    )
                    else -> Triple(
                        R.drawable.document_mask_paper_id_all_sides,
                        R.drawable.document_mask_overlay_paper_id_all_sides,
                        R.drawable.document_mask_overlay_paper_id_all_sides_success,
                    )
                }
                DocumentFileSide.INSIDE_RIGHT -> when {
                    step.isAngled -> Triple(
                        R.drawable.document_mask_paper_id_inside_right_tilted,
                        R.drawable.document_mask_overlay_paper_id_inside_right_tilted,
                        R.drawable.document_mask_overlay_paper_id_inside_right_tilted_success,
                    )
                    else -> Triple(
                        R.drawable.document_mask_paper_id_all_sides,
                        R.drawable.document_mask_overlay_paper_id_all_sides,
                        R.drawable.document_mask_overlay_paper_id_all_sides_success,
                    )
                }
            }
            DocumentType.PROOF_OF_ADDRESS -> throw IllegalArgumentException("$documentType is not supported yet!")
        }
        // Orientation depends only on the document type and never on the step.
        return MaskState(
            drawableRes = masks.first,
            orientation = when (documentType) {
                DocumentType.PAPER_ID -> Orientation.PORTRAIT
                else -> Orientation.LANDSCAPE
            },
            overlay = when {
                isSuccess -> MaskOverlay.SuccessOverlay(masks.third)
                step.isAutoDetectAvailable -> MaskOverlay.AutoDetectOverlay(drawable = masks.second, isError = isWarning, animated = true)
                else -> MaskOverlay.ManualOverlay(drawable = masks.second)
            },
        )
    }

    /**
     * Gives the number of captures per type, doubled when angled steps are included. For example,
     * PAPER_ID gives 3, or 6 with angles, and PASSPORT gives 1, or 2. PROOF_OF_ADDRESS gets 1
     * here, although createInitialStep rejects it first.
     */
    private fun getTotalSteps(documentType: DocumentType, includeAngledSteps: Boolean): Int {
        val step = when (documentType) {
            DocumentType.PASSPORT,
            DocumentType.TIN_REFERENCE_DOCUMENT,
            DocumentType.PROOF_OF_ADDRESS,
            -> 1
            DocumentType.DUTCH_DRIVERS_LICENSE,
            DocumentType.FRENCH_ID_CARD,
            DocumentType.ID_CARD,
            DocumentType.RESIDENCE_PERMIT,
            DocumentType.DRIVERS_LICENSE,
            -> 2
            DocumentType.PAPER_ID -> 3
        }
        return when {
            // For example, an ID_CARD's 2 flat captures become 4, which also keeps the progress
            // bar visible in buildState.
            includeAngledSteps -> step * 2
            else -> step
        }
    }
}
