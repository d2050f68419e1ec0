/*
 * Runs a contact-details form. Each incoming IntroAction goes to a handler that writes trimmed
 * email, mobile number or chosen country into the repository, builds a new FormState with
 * setState, and may send one-off ContactsScreenState values with setEffect. The repository holds
 * the values that are checked, and its checks decide validity. FormState only mirrors the typed
 * text, the focus or error state and the message for each field. Country search goes through
 * filterCountriesUseCase, whose callbacks send suggestions back and pass a picked item to the same
 * selection path that CountrySelectedEvent uses.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.internal.IntroAction.BackAction
import com.welrora.sdk.internal.IntroAction.DismissAction
import com.welrora.sdk.internal.IntroAction.RetryAction
import com.welrora.sdk.internal.IntroAction.SubmitAction
import com.welrora.sdk.internal.ContactDetailsTracker.ContactDetailsEvent
import com.welrora.sdk.internal.FormState.CountryState
import com.welrora.sdk.internal.FormState.EmailState
import com.welrora.sdk.internal.FormState.PhoneEnterMode
import com.welrora.sdk.internal.FormState.PhoneState
import com.welrora.sdk.internal.StringResource.NoText
import kotlinx.coroutines.CoroutineScope

/**
 * coroutineScope is only passed on to BaseViewModel. The other constructor values are kept as
 * private fields.
 */
internal class ContactDetailsViewModel(
    private val repository: ContactDetailsContract,
    private val filterCountriesUseCase: SuggestionsView,
    private val onNavigationRequested: NavigationListener,
    private val analytics: AnalyticsSink<ContactDetailsTracker.ContactDetailsEvent>,
    coroutineScope: CoroutineScope
) : BaseViewModel<IntroAction, FormState, ContactsScreenState>(
    coroutineScope
) {
    /**
     * Read each handler by its body rather than its name. DismissAction tracks NextClickedEvent
     * and navigates to Finish. BackAction tracks BackClickedEvent and navigates to Start.
     * RetryAction runs the screen-shown load and prefill.
     */
    override fun handleEvent(event: IntroAction) = when (event) {
        is DismissAction -> getPhoneEnterState()
        is SubmitAction -> getCountryState()
        is BackAction -> getSecondaryButtonText()
        is RetryAction -> onContinueClicked()
        is PassthroughIntroAction -> onCountryFieldClicked()
        is NoOpSink -> onCountrySearchFocused()
        is SilentLogger -> getPrimaryButtonText()
        is CountrySearchEvent -> searchCountries(event.value)
        is CountrySelectedEvent -> onCountryCodeSelected(event.item)
        is PhoneChangedEvent -> onPhoneChanged(event.value)
        is GuideIntroAction -> getPhoneState()
        is SharedInstance -> getDetailsHint()
        is EmailChangedEvent -> onEmailChanged(event.value)
        is EmailUnfocusEvent -> getEmailState()
        is DefaultValueParser -> isPrimaryButtonEnabled()
    }

    /**
     * isPrimaryButtonEnabled is computed from repository data when the provider runs. The fixed
     * flag and selectedCode here last only until onContinueClicked copies in the stored country's
     * values.
     */
    override val viewStateProvider: () -> FormState = {
        FormState(
            title = StringResource.localised(com.welrora.sdk.R.string.step_contact_details_header),
            isPrimaryButtonEnabled = isFormValid(),
            primaryButtonText = StringResource.localised(com.welrora.sdk.R.string.shared_button_confirm),
            secondaryButtonText = StringResource.localised(com.welrora.sdk.R.string.shared_button_back),
            detailsHint = StringResource.localised(com.welrora.sdk.R.string.step_contact_details_hint_contact_details),
            emailState = EmailState(
                title = StringResource.localised(com.welrora.sdk.R.string.step_contact_details_label_email),
                hint = StringResource.localised(com.welrora.sdk.R.string.step_contact_details_placeholder_email)
            ),
            phoneState = PhoneState(
                title = StringResource.localised(com.welrora.sdk.R.string.step_contact_details_label_phone_number),
                hint = StringResource.localised(com.welrora.sdk.R.string.step_contact_details_placeholder_phone_number),
                flag = " ",
                selectedCode = "+0"
            ),
            countryState = CountryState(
                title = StringResource.localised(com.welrora.sdk.R.string.step_contact_details_label_phone_number),
                placeholder = StringResource.localised(com.welrora.sdk.R.string.shared_placeholder_search)
            )
        )
    }

    /**
     * The checks short-circuit. If the email is invalid, neither mobile check runs. If the stored
     * mobile number is "", isMobileValid is never called and the result is false.
     */
    private fun isFormValid(): Boolean = repository.isEmailValid() &&
        !repository.getMobileNumber().isNullOrEmpty() && repository.isMobileValid()

    private fun onPhoneChanged(newInput: String) {
        // The repository gets the trimmed text, while the state keeps the raw input so the field
        // shows exactly what was typed. For example, " 123 " is stored as "123" but shown as " 123
        // ". Only button enablement is recomputed here; the field's error status waits for the
        // unfocus event.
        repository.setMobileNumber(newInput.trim())
        setState {
            copy(
                isPrimaryButtonEnabled = isFormValid(),
                phoneState = phoneState.copy(input = newInput)
            )
        }
    }

    private fun onEmailChanged(newInput: String) {
        // Same split as for the phone: the trimmed email goes to the repository and the raw text
        // goes to the field. No validation message changes until EmailUnfocusEvent.
        repository.setEmail(newInput.trim())
        setState {
            copy(isPrimaryButtonEnabled = isFormValid(), emailState = emailState.copy(input = newInput))
        }
    }

    private fun getSecondaryButtonText() {
        analytics.track(ContactDetailsEvent.BackClickedEvent)
        onNavigationRequested.onNavigate(ContactsScreenState.StepState.Start)
    }

    /**
     * Opens country search from a blank state. The query and the old suggestions are cleared, and
     * phoneEnterState switches to COUNTRY.
     */
    private fun onCountryFieldClicked() {
        setState {
            copy(
                countryState = countryState.copy(
                    input = "",
                    inputState = FocusState2.FOCUSED,
                    suggestions = listOf()
                ),
                phoneEnterState = PhoneEnterMode.COUNTRY
            )
        }
        // The Idle effect is sent after the state change.
        setEffect { ContactsScreenState.Idle }
    }

    private fun onCountrySearchFocused() {
        setState {
            copy(countryState = countryState.copy(inputState = FocusState2.FOCUSED))
        }
    }

    /**
     * Leaves country search and returns to NUMBER mode. The query and suggestions are kept.
     */
    private fun getPrimaryButtonText() {
        setState {
            copy(
                countryState = countryState.copy(inputState = FocusState2.UNFOCUSED),
                phoneEnterState = PhoneEnterMode.NUMBER
            )
        }
    }

    /**
     * Only sends the Processing effect. Neither state nor repository changes.
     */
    private fun getCountryState() {
        setEffect { ContactsScreenState.Processing }
    }

    /**
     * Focusing the email clears any earlier message, so no error shows while the user edits.
     */
    private fun getDetailsHint() {
        setState {
            copy(
                emailState = emailState.copy(
                    status = NoText,
                    inputState = FocusState2.FOCUSED
                )
            )
        }
    }

    private fun getEmailState() {
        // Validation runs only if the field is FOCUSED or ERROR. A successful validation sets
        // UNFOCUSED, so a repeated unfocus event then does nothing.
        if (viewState.value.emailState.inputState == FocusState2.UNFOCUSED) return
        validateEmail()
    }

    private fun getPhoneEnterState() {
        analytics.track(ContactDetailsEvent.NextClickedEvent)
        onNavigationRequested.onNavigate(
            ContactsScreenState.StepState.Finish
        )
    }

    private fun getPhoneState() {
        setState {
            copy(
                phoneState = phoneState.copy(
                    status = NoText,
                    inputState = FocusState2.FOCUSED
                )
            )
        }
    }

    private fun isPrimaryButtonEnabled() {
        // Same guard as for the email, applied to the phone field.
        if (viewState.value.phoneState.inputState == FocusState2.UNFOCUSED) return
        validatePhone()
    }

    /**
     * The reset runs first so that the prefill validation below starts from no message and
     * UNFOCUSED.
     */
    private fun onContinueClicked() {
        analytics.track(ContactDetailsEvent.ScreenShownEvent)

        setState {
            copy(
                emailState = emailState.copy(
                    status = NoText,
                    inputState = FocusState2.UNFOCUSED
                ),
                phoneState = phoneState.copy(
                    status = NoText,
                    inputState = FocusState2.UNFOCUSED
                )
            )
        }

        // prefill input fields, if we have previously entered data
        if (!repository.getEmail().isNullOrEmpty()) {
            setState {
                copy(emailState = emailState.copy(input = repository.getEmail() ?: ""))
            }
            // Validating right after the prefill makes a stored empty or invalid email show its
            // error as soon as the screen appears.
            validateEmail()
        }
        setState {
            // With no stored country, both flag and prefix become "". This replaces the initial "
            // " and "+0".
            val flag = repository.getSelectedCountry()?.flag ?: ""
            val prefix = repository.getSelectedCountry()?.prefix ?: ""
            copy(phoneState = phoneState.copy(flag = flag, selectedCode = prefix))
        }
        if (!repository.getMobileNumber().isNullOrEmpty()) {
            setState {
                copy(phoneState = phoneState.copy(input = repository.getMobileNumber() ?: ""))
            }
            // The stored number is validated just like the email, so a bad value is flagged on
            // load.
            validatePhone()
        }
    }

    /**
     * Checks run in order: empty gives the required message, invalid gives the invalid message,
     * otherwise the field becomes UNFOCUSED. Success leaves status as it was. The stored trimmed
     * value is checked, not the displayed text, so input "   " counts as empty.
     */
    private fun validateEmail() {
        setState {
            if (repository.getEmail().isNullOrEmpty()) {
                copy(
                    emailState = emailState.copy(
                        status = StringResource.localised(com.welrora.sdk.R.string.shared_validation_required),
                        inputState = FocusState2.ERROR
                    )
                )
            } else if (!repository.isEmailValid()) {
                copy(
                    emailState = emailState.copy(
                        status = StringResource.localised(com.welrora.sdk.R.string.shared_validation_invalid),
                        inputState = FocusState2.ERROR
                    )
                )
            } else copy(emailState = emailState.copy(inputState = FocusState2.UNFOCUSED))
        }
    }

    /**
     * Mirrors validateEmail for the stored mobile number, with the same order and messages.
     */
    private fun validatePhone() {
        setState {
            if (repository.getMobileNumber().isNullOrEmpty()) {
                copy(
                    phoneState = phoneState.copy(
                        status = StringResource.localised(com.welrora.sdk.R.string.shared_validation_required),
                        inputState = FocusState2.ERROR
                    )
                )
            } else if (!repository.isMobileValid()) {
                copy(
                    phoneState = phoneState.copy(
                        status = StringResource.localised(com.welrora.sdk.R.string.shared_validation_invalid),
                        inputState = FocusState2.ERROR
                    )
                )
            } else copy(phoneState = phoneState.copy(inputState = FocusState2.UNFOCUSED))
        }
    }

    /**
     * The untrimmed query is shown in the field, but the filter gets the trimmed query over the
     * repository's full country list.
     */
    private fun searchCountries(newInput: String) {
        setState {
            copy(countryState = countryState.copy(input = newInput))
        }
        filterCountriesUseCase.showSuggestions(
            query = newInput.trim(),
            items = repository.getCountries(),
            onSuggestionsReady = {
                setState {
                    // The cast does not check elements at runtime. Each element is only checked
                    // when it is later read as a CountryItem.
                    @Suppress("UNCHECKED_CAST")
                    copy(countryState = countryState.copy(suggestions = it as List<CountryItem>))
                }
            },
            onItemSelected = ::onCountryCodeSelected
        )
    }

    private fun onCountryCodeSelected(item: SelectableItem) {
        // Only an item equal to one of the repository's countries is selected; anything else is
        // ignored with no state change. This also runs as the onItemSelected callback of
        // showSuggestions.
        repository.getCountries().firstOrNull { it == item }?.let { selectDialCode(it) }
    }

    private fun selectDialCode(item: CountryItem) {
        // The stored number is cleared only when the dial prefix changes. If the stored country is
        // +44 with number "7700", picking another +44 country keeps "7700", while picking a +1
        // country sets it to "".
        if (item.prefix != repository.getSelectedCountry()?.prefix) repository.setMobileNumber("")
        repository.setSelectedCountry(item)
        // The phone input is reloaded from the repository so a cleared number shows as empty. The
        // button is recomputed because the number may have just been emptied.
        setState {
            copy(
                isPrimaryButtonEnabled = isFormValid(),
                phoneState = phoneState.copy(
                    input = repository.getMobileNumber() ?: "",
                    status = NoText,
                    inputState = FocusState2.UNFOCUSED,
                    flag = item.flag,
                    selectedCode = repository.getSelectedCountry()?.prefix ?: ""
                ),
                countryState = countryState.copy(
                    input = "",
                    inputState = FocusState2.UNFOCUSED,
                    suggestions = listOf()
                ),
                phoneEnterState = PhoneEnterMode.NUMBER
            )
        }
        // Done is sent first, then Processing; the two effects follow each other in this order.
        setEffect {
            ContactsScreenState.Done
        }
        setEffect {
            ContactsScreenState.Processing
        }
    }
}
