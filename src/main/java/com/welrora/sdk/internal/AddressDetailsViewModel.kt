/*
 * Drives the address-details form. It builds five field states from values held in
 * SessionPreferences, writes each edit back into a repository property, and turns UI events into
 * analytics events and navigation. handleEvent is the single entry point: Start rebuilds the whole
 * state through viewStateProvider, text changes go through handleFieldUpdate, and focus changes go
 * to FieldResetReducer. Field states come from defaultFieldState, which combines getFieldValue,
 * isValid and validate. getFieldState reads back what viewState currently holds. The confirm
 * button follows canSubmit, which is recomputed on Start and after every text change.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Implements FieldStateProvider so that FieldResetReducer can take this instance as its owner. The
 * coroutine scope is passed only to BaseViewModel.
 */
internal class AddressDetailsViewModel(
    private val repository: SessionPreferences,
    private val onNavigationRequested: NavigationListener,
    analytics: AnalyticsSink<AddressEventHandler.AddressEvent>,
    coroutineScope: CoroutineScope
) : BaseViewModel<AddressUiEvent, AddressDetailsState, AddressEvent>(coroutineScope), FieldStateProvider<AddressField> {

    private val analytics: AnalyticsSink<AddressEventHandler.AddressEvent> = analytics

    /**
     * This is a lambda rather than a stored value, so each call reads the repository again and
     * builds a whole new state. onScreenShown relies on this to rebuild the form.
     */
    override val viewStateProvider: () -> AddressDetailsState = {
        AddressDetailsState(
            title = TextResource.fromRes(R.string.step_address_details_header),
            postalCodeInputViewState = defaultFieldState(AddressField.POSTAL_CODE),
            streetNumberInputViewState = defaultFieldState(AddressField.HOUSE_NUMBER),
            streetNumberSuffixInputViewState = defaultFieldState(AddressField.HOUSE_NUMBER_SUFFIX),
            streetInputViewState = defaultFieldState(AddressField.STREET),
            cityInputViewState = defaultFieldState(AddressField.CITY),
            nextButtonState = AddressDetailsState.PrimaryButtonState(
                text = TextResource.fromRes(R.string.shared_button_confirm),
                enabled = canSubmit()
            ),
            backButtonState = AddressDetailsState.SecondaryButtonState(
                text = TextResource.fromRes(R.string.shared_button_back)
            )
        )
    }

    private val state: AddressDetailsState
        get() = viewState.value

    /**
     * True only when all five repository flags are true. These are the same flags isValid reads,
     * one per field, so the button is enabled exactly when every field passes isValid.
     */
    private fun canSubmit() =
        repository.isFirstLaunch &&
                repository.isDebugMode &&
                repository.isConsentGiven &&
                repository.isOnboarded &&
                repository.isAnalyticsEnabled

    private fun onBackPressed() {
        analytics.track(AddressEventHandler.AddressEvent.ActionBack)
        onNavigationRequested.onNavigate(Navigation.Event.Back)
    }

    private fun onNextPressed() {
        analytics.track(AddressEventHandler.AddressEvent.ActionNext)
        onNavigationRequested.onNavigate(Navigation.Event.Next)
    }

    /**
     * Replaces the whole state rather than patching it, so every field's text, focus state, status
     * and the button are recomputed from current repository values.
     */
    private fun onScreenShown() {
        analytics.track(AddressEventHandler.AddressEvent.EnterAddress)

        setState {
            viewStateProvider()
        }
    }

    /**
     * Only HOUSE_NUMBER is converted: a null retryCount becomes "" and a count of 12 becomes "12".
     * The other branches pass the repository value through unchanged.
     */
    override fun getFieldValue(field: AddressField): String? =
        when (field) {
            AddressField.POSTAL_CODE -> {
                repository.token
            }
            AddressField.HOUSE_NUMBER -> {
                repository.retryCount?.toString() ?: ""
            }
            AddressField.HOUSE_NUMBER_SUFFIX -> {
                repository.lastError
            }
            AddressField.STREET -> {
                repository.userId
            }
            AddressField.CITY -> {
                repository.locale
            }
        }

    /**
     * Validity is one repository flag per field; the text itself is not inspected here.
     */
    override fun isValid(field: AddressField): Boolean =
        when (field) {
            AddressField.POSTAL_CODE -> {
                repository.isFirstLaunch
            }
            AddressField.HOUSE_NUMBER -> {
                repository.isDebugMode
            }
            AddressField.HOUSE_NUMBER_SUFFIX -> {
                repository.isConsentGiven
            }
            AddressField.STREET -> {
                repository.isOnboarded
            }
            AddressField.CITY -> {
                repository.isAnalyticsEnabled
            }
        }

    /**
     * Chooses only which message to show, not whether there is an error. defaultFieldState calls
     * it only for non-empty values, so there the required message appears only for whitespace such
     * as "  ".
     */
    override fun validate(field: AddressField, value: String): TextResource =
        if (value.isBlank()) {
            TextResource.fromRes(R.string.shared_validation_required)
        } else {
            TextResource.fromRes(R.string.shared_validation_invalid)
        }

    /**
     * An error appears only when the value is non-empty and isValid is false. For example, a
     * HOUSE_NUMBER of "12" with isDebugMode false gives ERROR, text "12" and the invalid message.
     * A null retryCount gives text "" and UNFOCUSED whatever the flag is. The per-field copy then
     * adds the title and placeholder.
     */
    fun defaultFieldState(field: AddressField): AddressFieldState {
        val value = getFieldValue(field)
        val errorState = if (!value.isNullOrEmpty() && !isValid(field)) {
            validate(field, value)
        } else {
            null
        }
        val default = AddressFieldState(
            state = if (errorState == null) FocusState2.UNFOCUSED else FocusState2.ERROR,
            text = value ?: "",
            title = TextResource.NoText,
            placeholder = TextResource.NoText,
            status = errorState ?: TextResource.NoText
        )
        return when (field) {
            AddressField.POSTAL_CODE -> default.copy(
                title = TextResource.fromRes(R.string.step_address_details_label_postal_code),
                placeholder = TextResource.fromRes(R.string.step_address_details_placeholder_postal_code)
            )
            AddressField.HOUSE_NUMBER -> default.copy(
                title = TextResource.fromRes(R.string.step_address_details_label_house_number),
                placeholder = TextResource.fromRes(R.string.step_address_details_placeholder_house_number)
            )
            AddressField.HOUSE_NUMBER_SUFFIX -> default.copy(
                title = TextResource.fromRes(R.string.step_address_details_label_suffix),
                placeholder = TextResource.fromRes(R.string.step_address_details_placeholder_prefix)
            )
            AddressField.STREET -> default.copy(
                title = TextResource.fromRes(R.string.step_address_details_label_street),
                placeholder = TextResource.fromRes(R.string.step_address_details_placeholder_street)
            )
            AddressField.CITY -> default.copy(
                title = TextResource.fromRes(R.string.step_address_details_label_city),
                placeholder = TextResource.fromRes(R.string.step_address_details_placeholder_city)
            )
        }
    }

    /**
     * Returns the state currently shown, not a rebuilt one. handleFieldUpdate copies it so that
     * title, placeholder, focus state and status survive a text change.
     */
    override fun getFieldState(field: AddressField): AddressFieldState = when (field) {
        AddressField.POSTAL_CODE -> state.postalCodeInputViewState
        AddressField.HOUSE_NUMBER -> state.streetNumberInputViewState
        AddressField.HOUSE_NUMBER_SUFFIX -> state.streetNumberSuffixInputViewState
        AddressField.STREET -> state.streetInputViewState
        AddressField.CITY -> state.cityInputViewState
    }

    override fun handleEvent(event: AddressUiEvent) {
        when (event) {
            is AddressUiEvent.Start -> onScreenShown()
            is AddressUiEvent.NextClick -> onNextPressed()
            is AddressUiEvent.BackClick -> onBackPressed()
            is AddressUiEvent.FocusEvent -> handleFieldClear(event)
            is AddressUiEvent.TextChangedEvent -> handleFieldUpdate(event)
        }
    }

    /**
     * Stores the text in the matching repository property, then copies the receiver state with the
     * new field state and a recomputed button. All other fields are left as they were.
     */
    private fun handleFieldUpdate(event: AddressUiEvent.TextChangedEvent) {
        setState {
            // Declared as var because the HOUSE_NUMBER branch may swap it back to the previous
            // field state.
            var inputViewState = getFieldState(event.field).copy(text = event.text)
            when (event.field) {
                AddressField.POSTAL_CODE -> {
                    repository.token = event.text
                    copy(
                        postalCodeInputViewState = inputViewState,
                        nextButtonState = nextButtonState.copy(enabled = canSubmit())
                    )
                }
                AddressField.HOUSE_NUMBER -> {
                    try {
                        // toInt accepts a leading sign, so "-3" is stored. Text outside the Int
                        // range, such as "3000000000", throws and keeps the previous field state.
                        repository.retryCount = event.text.toInt()
                    } catch (e: NumberFormatException) {
                        // Cleared input resets the number; other non-numeric input keeps the previous field state
                        if (event.text.isEmpty()) {
                            repository.retryCount = null
                        } else {
                            inputViewState = state.streetNumberInputViewState
                        }
                    }
                    copy(
                        streetNumberInputViewState = inputViewState,
                        nextButtonState = nextButtonState.copy(enabled = canSubmit())
                    )
                }
                AddressField.HOUSE_NUMBER_SUFFIX -> {
                    repository.lastError = event.text
                    copy(
                        streetNumberSuffixInputViewState = inputViewState,
                        nextButtonState = nextButtonState.copy(enabled = canSubmit())
                    )
                }
                AddressField.STREET -> {
                    repository.userId = event.text
                    copy(
                        streetInputViewState = inputViewState,
                        nextButtonState = nextButtonState.copy(enabled = canSubmit())
                    )
                }
                AddressField.CITY -> {
                    repository.locale = event.text
                    copy(
                        cityInputViewState = inputViewState,
                        nextButtonState = nextButtonState.copy(enabled = canSubmit())
                    )
                }
            }
        }
    }

    /**
     * Focus changes are handled by a separate function object that gets this view model as owner,
     * so it can build the replacement field state.
     */
    private fun handleFieldClear(event: AddressUiEvent.FocusEvent) {
        val reducer = FieldResetReducer(event, this)
        setState(reducer)
    }
}
