package com.welrora.sdk.internal

import androidx.compose.ui.text.TextStyle

/**
 * Provides text styles type scale.
 *
 * @param screenHeader text style used for header text on the screen.
 * @param screenTitle text style used for title text on the screen.
 * @param screenMessage text style used for message text on the screen.
 * @param popupHeader text style used for header text on the popup.
 * @param popupMessage text style used for message text on the popup.
 * @param popupTitle text style used for title text on the popup.
 * @param primaryButton text style used for text on the primary button.
 * @param secondaryButton text style used for text on the secondary button.
 * @param inputField text style used for input field text.
 * @param inputFieldPlaceholder text style used for input field's placeholder text.
 * @param inputFieldTitle text style used for input field title.
 * @param inputFieldStatus text style used for input field status.
 * @param scannerInstructionText text style used for the scanner instruction text in the document scanner flow.
 * @param nfcScannerInstructionText text style used for the scanner instruction text in the nfc scanner flow.
 * @param confirmationScreenTitle text style used for the text on the confirmation screen in the document scanner flow.
 * @param confirmationScreenCheckpoints text style used for the checkpoints on the confirmation screen in the document scanner flow.
 * @param tableElementTitle text style used for the title element inside the table.
 * @param tableElementDescription text style used for the description element inside the table.
 * @param instructionsLink text style used for the instruction link.
 * @param hintText text style used for hint text.
 */
internal data class OrcaTypography(
    val screenHeader: TextStyle,
    val screenTitle: TextStyle,
    val screenMessage: TextStyle,
    val popupHeader: TextStyle,
    val popupMessage: TextStyle,
    val popupTitle: TextStyle,
    val primaryButton: TextStyle,
    val secondaryButton: TextStyle,
    val inputField: TextStyle,
    val inputFieldPlaceholder: TextStyle,
    val inputFieldTitle: TextStyle,
    val inputFieldStatus: TextStyle,
    val scannerInstructionText: TextStyle,
    val nfcScannerInstructionText: TextStyle,
    val confirmationScreenTitle: TextStyle,
    val confirmationScreenCheckpoints: TextStyle,
    val tableElementTitle: TextStyle,
    val tableElementDescription: TextStyle,
    val instructionsLink: TextStyle,
    val hintText: TextStyle
)
