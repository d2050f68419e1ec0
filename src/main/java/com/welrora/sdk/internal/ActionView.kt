/*
 * Builds the chip intro's screen and popups from localized string resources wrapped in
 * TextResource. getInitialState returns a new NfcIntroState on each call and leaves both popups to
 * NfcIntroState's defaults. Action copies learnHowToScanPopup or nfcOffPopup into the state on the
 * matching event and clears them again. Each ActionView builds the two popups once.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

/**
 * The chip intro's texts: the screen as it opens, its "learn how to scan" popup and the popup
 * shown when NFC is off.
 */
internal class ActionView : InitialStateProvider<NfcIntroState> {

    /**
     * The learn-how row reuses the popup's title string, so the link text and the popup heading
     * are the same.
     */
    override fun getInitialState() = NfcIntroState(
        title = TextResource.localised(R.string.step_document_nfc_intro_header),
        graphic = NfcIntroState.Animation(R.raw.orca_img_enable_nfc),
        subtitle = TextResource.localised(R.string.step_document_nfc_intro_title),
        description = TextResource.localised(R.string.step_document_nfc_intro_message),
        primaryButtonText = TextResource.localised(R.string.shared_button_start),
        secondaryButtonText = TextResource.localised(R.string.shared_button_add_details_manually),
        backButtonText = TextResource.localised(R.string.shared_button_back),
        learnHowToScanInstruction = NfcIntroState.Instruction(
            R.drawable.ic_orca_document,
            TextResource.localised(R.string.step_document_nfc_intro_learn_how),
        ),
    )

    /**
     * The three steps are shown in this order; Action reports InstructionViewed with an index and
     * count as the user moves through them.
     */
    val learnHowToScanPopup = ScanPopupContent(
        title = TextResource.localised(R.string.step_document_nfc_intro_learn_how),
        instructions = listOf(
            LearnHowToScanStep(
                TextResource.localised(R.string.step_document_nfc_instruction_cover_title),
                TextResource.localised(R.string.step_document_nfc_instruction_cover),
                R.drawable.ic_passport,
            ),
            LearnHowToScanStep(
                TextResource.localised(R.string.step_document_nfc_instruction_place_title),
                TextResource.localised(R.string.step_document_nfc_instruction_place),
                R.drawable.ic_orca_document,
            ),
            LearnHowToScanStep(
                TextResource.localised(R.string.step_document_nfc_instruction_still_title),
                TextResource.localised(R.string.step_document_nfc_instruction_still),
                R.drawable.ic_national_id_card,
            ),
        ),
        primaryButtonText = TextResource.localised(R.string.shared_button_continue),
        secondaryButtonText = TextResource.localised(R.string.shared_button_cancel),
    )

    /**
     * This popup uses the same animation as the intro graphic. Action sets it as the state's error
     * when Start is pressed with NFC off, and OnRetry or OnLoaded clear it.
     */
    val nfcOffPopup = NfcIntroState.PopupState(
        animation = R.raw.orca_img_enable_nfc,
        title = TextResource.localised(R.string.shared_dialog_permission_nfc_header),
        description = TextResource.localised(R.string.shared_dialog_permission_nfc_message),
        primaryButtonText = TextResource.localised(R.string.shared_button_settings),
        secondaryButtonText = TextResource.localised(R.string.shared_button_cancel),
    )
}
