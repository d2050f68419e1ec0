/*
 * Holds the display state of a code-entry screen: texts, a nested code input, a resend section,
 * and enabled or in-progress flags for the two buttons.
 */
package com.welrora.sdk.internal

internal data class CodeVerificationState(
    val title: TextResource,
    val description: TextResource,
    val codeInput: CodeInputState,
    val info: TextResource,
    val sendAgainSection: SendAgain,
    val primaryButtonText: TextResource,
    val isPrimaryButtonInProgress: Boolean,
    val isPrimaryButtonEnabled: Boolean,
    val secondaryButtonText: TextResource,
    val isSecondaryButtonEnabled: Boolean,
) : Displayable {

    /**
     * The hand-written output labels the values State rather than CodeVerificationState.
     */
    override fun toString(): String =
        "State(title=$title, description=$description, codeInput=$codeInput, info=$info, " +
            "sendAgainSection=$sendAgainSection, primaryButtonText=$primaryButtonText, " +
            "isPrimaryButtonInProgress=$isPrimaryButtonInProgress, isPrimaryButtonEnabled=$isPrimaryButtonEnabled, " +
            "secondaryButtonText=$secondaryButtonText, isSecondaryButtonEnabled=$isSecondaryButtonEnabled)"

    data class CodeInputState(
        val title: TextResource,
        val input: String,
        val placeholder: TextResource,
        val errorText: TextResource? = null,
        val inputState: FocusState2,
        val icon: Int? = null
    ) {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
         * copy and toString; every instance has 6.
         */
        val maxLength = 6
    }

    data class SendAgain(
        val isEnabled: Boolean,
        val prefixText: TextResource,
        val actionText: TextResource,
        val counterValue: Int? = null,
    ) {
        /**
         * Also declared in the body, so it is always 30 and ignored by equality.
         */
        val maxCount = 30
    }
}
