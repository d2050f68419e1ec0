/*
 * Builds and transforms the immutable state of the QES signing-code screen. createCodeState gives
 * the initial state, and each extension returns a modified copy for one event: focusing, typing,
 * validating, submitting, failing, or driving the resend countdown. Callers must replace the state
 * they hold with the returned copy, because the original is never changed.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class SignStateReducer {

    /**
     * The screen starts with an empty code and the primary button disabled until a full code is
     * typed. Resend is enabled, and the hint shows the given partial phone number.
     */
    fun createCodeState(partialPhoneNumber: String): CodeVerificationState {
        return CodeVerificationState(
            title = TextResource.localised(R.string.shared_button_sign),
            description = TextResource.localised(R.string.step_qes_sign_message),
            codeInput = CodeVerificationState.CodeInputState(
                title = TextResource.localised(R.string.step_qes_sign_label_code),
                input = "",
                placeholder = TextResource.NoText,
                inputState = FocusState2.UNFOCUSED
            ),
            info = TextResource.FormattedText(
                R.string.step_qes_sign_hint_sms_sent_to,
                arguments = listOf(partialPhoneNumber)
            ),
            sendAgainSection = CodeVerificationState.SendAgain(
                isEnabled = true,
                prefixText = TextResource.localised(R.string.step_qes_sign_alternative_sms_not_received),
                actionText = TextResource.localised(R.string.shared_button_send_again)
            ),
            primaryButtonText = TextResource.localised(R.string.shared_button_sign),
            isPrimaryButtonInProgress = false,
            isPrimaryButtonEnabled = false,
            secondaryButtonText = TextResource.localised(R.string.shared_button_leave_sign),
            isSecondaryButtonEnabled = true
        )
    }

    /**
     * Focusing clears any previous error, so the field shows no stale message while the user
     * types.
     */
    fun CodeVerificationState.focusCode(): CodeVerificationState {
        val codeInput = codeInput.copy(errorText = null, inputState = FocusState2.FOCUSED)
        return copy(codeInput = codeInput)
    }

    /**
     * While the sign request runs, the input, resend and both buttons are locked and the primary
     * button shows progress; showError undoes this.
     */
    fun CodeVerificationState.showSigning(): CodeVerificationState {
        val codeInput = codeInput.copy(inputState = FocusState2.DISABLED)
        val sendAgainSection = sendAgainSection.copy(isEnabled = false)
        return copy(
            codeInput = codeInput,
            sendAgainSection = sendAgainSection,
            primaryButtonText = TextResource.localised(R.string.shared_button_signing),
            isPrimaryButtonInProgress = true,
            isPrimaryButtonEnabled = false,
            isSecondaryButtonEnabled = false
        )
    }

    fun CodeVerificationState.validateCode(): CodeVerificationState {
        // Only a field that is still focused is checked; otherwise the error is cleared and the
        // field becomes UNFOCUSED.
        val isError = codeInput.inputState == FocusState2.FOCUSED
        val errorText = if (!isError) null
        else {
            if (codeInput.input.isEmpty()) {
                TextResource.ResourceText(R.string.shared_validation_required)
            } else if (codeInput.input.length < codeInput.maxLength) {
                TextResource.ResourceText(R.string.shared_validation_invalid)
            } else {
                null
            }
        }

        val newState = codeInput.copy(errorText = errorText, inputState = if (errorText != null) FocusState2.ERROR else FocusState2.UNFOCUSED)
        return copy(codeInput = newState)
    }

    fun CodeVerificationState.updateCode(code: String): CodeVerificationState {
        // With maxLength 6, "12345" keeps the field FOCUSED with signing disabled, while "123456"
        // unfocuses the field and enables signing.
        val isCodeComplete = codeInput.isCodeComplete(code)

        return copy(
            codeInput = codeInput.copy(input = code, inputState = if (isCodeComplete) FocusState2.UNFOCUSED else FocusState2.FOCUSED),
            isPrimaryButtonEnabled = codeInput.isCodeComplete(code)
        )
    }

    fun CodeVerificationState.showError(errorText: TextResource): CodeVerificationState {
         // A failure clears the typed code, so the user must enter it again, and it restores the
         // sign button text and the leave button.
         val codeInput = codeInput.copy(input = "", errorText = errorText, inputState = FocusState2.ERROR)
        return copy(
            codeInput = codeInput,
            sendAgainSection = sendAgainSection.copy(isEnabled = sendAgainSection.counterValue == null),
            primaryButtonText = TextResource.localised(R.string.shared_button_sign),
            isPrimaryButtonInProgress = false,
            isPrimaryButtonEnabled = false,
            isSecondaryButtonEnabled = true
        )
    }

    fun CodeVerificationState.updateCountdown(countDownTimer: Int): CodeVerificationState {
        // During the countdown, resend stays disabled and shows the remaining value; enableResend
        // ends this by clearing the counter.
        val sendAgainSection = sendAgainSection.copy(isEnabled = false, counterValue = countDownTimer)
        return copy(sendAgainSection = sendAgainSection)
    }

    fun CodeVerificationState.enableResend(): CodeVerificationState {
        val sendAgainSection = sendAgainSection.copy(isEnabled = true, counterValue = null)
        return copy(sendAgainSection = sendAgainSection)
    }

    private fun CodeVerificationState.CodeInputState.isCodeComplete(
        code: String
    ): Boolean {
        return code.length == this.maxLength
    }
}
