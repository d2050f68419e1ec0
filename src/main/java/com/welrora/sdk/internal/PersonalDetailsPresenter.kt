package com.welrora.sdk.internal

import com.welrora.core.Gender
import com.welrora.sdk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the personal details form. Edits go into the repository, and form validity comes only
 * from the repository's isEnabled, isReady and isVerified flags.
 */
internal class PersonalDetailsPresenter(
    private val repository: SelfieState,
    private val analytics: Analytics<PersonalDetailsEvent>,
    coroutineScope: CoroutineScope,
) : BaseViewModel<FormEvent, PersonalInfoState, ScanEffect>(coroutineScope) {

    /**
     * Rebuilds the whole state from the repository on each call, with every field built as
     * initial. That means no required-field errors and the "captured from scan" hints where they
     * apply.
     */
    private val stateProvider: () -> PersonalInfoState = {
        PersonalInfoState(
            infoViewText = TextResource.from(R.string.step_personal_details_header),
            firstNameInputViewState = buildFirstNameState(isInitial = true),
            lastNameInputViewState = buildLastNameState(isInitial = true),
            genderInputViewState = buildGenderState(isInitial = true),
            genders = null,
            nextButtonState = PersonalInfoState.PrimaryButtonState(
                text = TextResource.from(R.string.shared_button_continue),
                enabled = isFormValid()
            ),
            statusText = if (isFormValid() && !repository.skipped) {
                TextResource.from(R.string.shared_hint_confirm_fields)
            } else {
                null
            },
            backButtonText = TextResource.from(R.string.shared_button_back)
        )
    }

    /**
     * Stable sort by name length. For example MALE (4), FEMALE (6), UNKNOWN (7) gives that order.
     * associateWith keeps it in the map's iteration order.
     */
    private val genderOptions: Map<Gender, TextResource> = Gender.values()
        .sortedBy { it.name.length }
        .associateWith { it.mappedResource() }

    override val viewStateProvider: () -> PersonalInfoState = stateProvider

    override fun handleEvent(event: FormEvent) {
        when (event) {
            is FormEvent.OnPrimaryButtonClicked -> onBack()
            is FormEvent.OnSecondaryButtonClicked -> onContinue()
            is FormEvent.OnFirstNameFocusChanged -> handleFirstNameFocusChange(event)
            is FormEvent.OnLastNameFocusChanged -> handleLastNameFocusChange(event)
            is FormEvent.OnGenderFocusChanged -> handleGenderFocusChange(event)
            is FormEvent.OnFirstNameChanged -> handleFirstNameChanged(event)
            is FormEvent.OnLastNameChanged -> handleLastNameChanged(event)
            is FormEvent.OnGenderSelected -> handleGenderSelected(event)
            is FormEvent.OnScannerClosed -> onSubmitConfirmed()
        }
    }

    private fun handleFirstNameFocusChange(event: FormEvent.OnFirstNameFocusChanged) {
        when {
            // Acts only on a real transition: gaining focus while not FOCUSED, or losing it while
            // FOCUSED. Repeated callbacks are ignored, so each edit sends one analytics event.
            event.isFocused && currentState().firstNameInputViewState.state != FocusState.FOCUSED -> {
                analytics.send(PersonalDetailsEvent.EditFirstNameEvent)
                focusFirstName()
                // While a field is edited the next button stays disabled and the confirm hint is
                // cleared. Both are recomputed on blur.
                setCheckboxChecked(false)
                resetPresentation()
            }
            !event.isFocused && currentState().firstNameInputViewState.state == FocusState.FOCUSED -> {
                // Validate on blur, then enable the button only if the whole form is valid.
                validateFirstName()
                setCheckboxChecked(isFormValid())
            }
        }
    }

    private fun handleLastNameFocusChange(event: FormEvent.OnLastNameFocusChanged) {
        when {
            // Same transition rules as the first name field.
            event.isFocused && currentState().lastNameInputViewState.state != FocusState.FOCUSED -> {
                analytics.send(PersonalDetailsEvent.EditLastNameEvent)
                focusLastName()
                setCheckboxChecked(false)
                resetPresentation()
            }
            !event.isFocused && currentState().lastNameInputViewState.state == FocusState.FOCUSED -> {
                validateLastName()
                setCheckboxChecked(isFormValid())
            }
        }
    }

    private fun handleGenderFocusChange(event: FormEvent.OnGenderFocusChanged) {
        when {
            // Same transition rules as the first name field.
            event.isFocused && currentState().genderInputViewState.state != FocusState.FOCUSED -> {
                analytics.send(PersonalDetailsEvent.EditGenderEvent)
                // focusGender also publishes genderOptions for the picker. validateGender hides
                // them again by setting genders to null.
                focusGender()
                setCheckboxChecked(false)
                resetPresentation()
            }
            !event.isFocused && currentState().genderInputViewState.state == FocusState.FOCUSED -> {
                validateGender()
                setCheckboxChecked(isFormValid())
            }
        }
    }

    private fun handleFirstNameChanged(event: FormEvent.OnFirstNameChanged) {
        // The typed text goes into repository.documentId, the value buildFirstNameState reads
        // back. It is not validated until the field loses focus.
        repository.documentId = event.value
        stateHolder.setState { copy(firstNameInputViewState = firstNameInputViewState.copy(text = event.value)) }
    }

    private fun handleLastNameChanged(event: FormEvent.OnLastNameChanged) {
        // Stored in repository.sessionId, which buildLastNameState reads back.
        repository.sessionId = event.value
        stateHolder.setState { copy(lastNameInputViewState = lastNameInputViewState.copy(text = event.value)) }
    }

    private fun handleGenderSelected(event: FormEvent.OnGenderSelected) {
        val entry = event.genderEntry
        // Stores the chosen key, shows its label and emits ScanCloseEffect.
        repository.gender = entry.key
        stateHolder.setState { copy(genderInputViewState = genderInputViewState.copy(text = entry.value)) }
        setEffect { ScanEffect.ScanCloseEffect }
    }

    private fun onContinue() {
        analytics.send(PersonalDetailsEvent.BackEvent)
        setEffect { ScanEffect.ScanResultEffect.ScanSuccessEffect }
    }

    private fun onBack() {
        analytics.send(PersonalDetailsEvent.NextEvent)
        setEffect { ScanEffect.ScanResultEffect.ScanRetryEffect }
    }

    private fun onSubmitConfirmed() {
        analytics.send(PersonalDetailsEvent.EnterEvent)
        // Replaces focus and error states with a fresh initial build. uploaded is set only
        // afterwards, so this rebuild still sees its previous value.
        stateHolder.setState { viewStateProvider() }
        repository.uploaded = true
    }

    /* Internal */

    private fun focusFirstName() {
        stateHolder.setState {
            // Clearing the status hides any error message while the user types.
            copy(firstNameInputViewState = firstNameInputViewState.copy(state = FocusState.FOCUSED, status = TextResource.NoText))
        }
    }

    private fun validateFirstName() {
        stateHolder.setState {
            copy(firstNameInputViewState = buildFirstNameState(isInitial = false))
        }
    }

    private fun focusGender() {
        stateHolder.setState {
            copy(
                genderInputViewState = genderInputViewState.copy(
                    state = FocusState.FOCUSED,
                    status = TextResource.NoText
                ),
                genders = genderOptions
            )
        }
    }

    private fun validateGender() {
        stateHolder.setState {
            copy(
                genderInputViewState = buildGenderState(isInitial = false),
                genders = null
            )
        }
    }

    private fun focusLastName() {
        stateHolder.setState {
            copy(lastNameInputViewState = lastNameInputViewState.copy(state = FocusState.FOCUSED, status = TextResource.NoText))
        }
    }

    private fun validateLastName() {
        stateHolder.setState {
            copy(lastNameInputViewState = buildLastNameState(isInitial = false))
        }
    }

    private fun resetPresentation() {
        stateHolder.setState {
            copy(statusText = null)
        }
    }

    private fun setCheckboxChecked(enabled: Boolean) {
        stateHolder.setState {
            copy(nextButtonState = nextButtonState.copy(enabled = enabled))
        }
    }

    /**
     * Reads the latest published view state, so focus checks see earlier setState calls.
     */
    private fun currentState() = viewState.value

    /**
     * Each of these flags also drives the matching field's "invalid" branch.
     */
    private fun isFormValid() = repository.isEnabled && repository.isReady && repository.isVerified

    /* Logic helpers */

    private fun buildFirstNameState(isInitial: Boolean): PersonalInfoState.InputViewState {
        // DISABLED survives only in the accepted branch below. The missing and blank branches
        // override the state.
        val initialState = if(repository.uploaded) {
            FocusState.DISABLED
        } else {
            FocusState.UNFOCUSED
        }

        val initialStatus = TextResource.NoText
        val firstNameState = PersonalInfoState.InputViewState(
            text = "",
            state = initialState,
            label = TextResource.from(R.string.step_personal_details_label_first_name),
            placeholder = TextResource.from(R.string.step_personal_details_placeholder_first_name),
            status = initialStatus
        )

        val documentId = repository.documentId
        // Checked in order: missing, blank, rejected, accepted. On the initial build, missing or
        // blank values show no error so the form opens clean. After blur they become ERROR with
        // "required".
        return when {
            documentId == null -> {
                firstNameState.copy(
                    state = if (isInitial) {
                        FocusState.UNFOCUSED
                    } else {
                        FocusState.ERROR
                    },
                    status = if (isInitial) {
                        TextResource.NoText
                    } else {
                        TextResource.from(R.string.shared_validation_required)
                    }
                )
            }

            // isBlank also covers whitespace-only input such as "  ".
            documentId.isBlank() -> {
                firstNameState.copy(
                    state = if (isInitial) {
                        FocusState.UNFOCUSED
                    } else {
                        FocusState.ERROR
                    },
                    status = if (isInitial) {
                        TextResource.NoText
                    } else {
                        TextResource.from(R.string.shared_validation_required)
                    }
                )
            }

            // A present value that the repository rejects keeps its text so the user can correct
            // it.
            !repository.isEnabled -> {
                firstNameState.copy(
                    text = documentId,
                    state = FocusState.ERROR,
                    status = TextResource.from(R.string.shared_validation_invalid)
                )
            }

            else -> {
                firstNameState.copy(
                    text = documentId,
                    status = if (isInitial && !repository.skipped) {
                        TextResource.from(R.string.shared_validation_captured_from_scan)
                    } else {
                        TextResource.NoText
                    }
                )
            }
        }
    }

    private fun buildLastNameState(isInitial: Boolean): PersonalInfoState.InputViewState {
        // As with the first name, DISABLED survives only in the accepted branch.
        val initialState = if(repository.isLastNameLocked) {
            FocusState.DISABLED
        } else {
            FocusState.UNFOCUSED
        }

        val initialStatus = TextResource.NoText
        val lastNameInputViewState = PersonalInfoState.InputViewState(
            text = "",
            state = initialState,
            label = TextResource.from(R.string.step_personal_details_label_last_name),
            placeholder = TextResource.from(R.string.step_personal_details_placeholder_last_name),
            status = initialStatus
        )

        val sessionId = repository.sessionId
        // Same branch order and isInitial handling as buildFirstNameState.
        return when {
            sessionId == null -> {
                lastNameInputViewState.copy(
                    state = if (isInitial) {
                        FocusState.UNFOCUSED
                    } else {
                        FocusState.ERROR
                    },
                    status = if (isInitial) {
                        TextResource.NoText
                    } else {
                        TextResource.from(R.string.shared_validation_required)
                    }
                )
            }

            sessionId.isBlank() -> {
                lastNameInputViewState.copy(
                    state = if (isInitial) {
                        FocusState.UNFOCUSED
                    } else {
                        FocusState.ERROR
                    },
                    status = if (isInitial) {
                        TextResource.NoText
                    } else {
                        TextResource.from(R.string.shared_validation_required)
                    }
                )
            }

            !repository.isReady -> {
                lastNameInputViewState.copy(
                    text = sessionId,
                    state = FocusState.ERROR,
                    status = TextResource.from(R.string.shared_validation_invalid)
                )
            }

            else -> {
                lastNameInputViewState.copy(
                    text = sessionId,
                    status = if (isInitial && !repository.skipped) {
                        TextResource.from(R.string.shared_validation_captured_from_scan)
                    } else {
                        TextResource.NoText
                    }
                )
            }
        }
    }

    /**
     * Gender has no disabled state. It always starts UNFOCUSED.
     */
    private fun buildGenderState(isInitial: Boolean): PersonalInfoState.TextResourceViewState {
        val initialStatus = TextResource.NoText
        val genderInputViewState = PersonalInfoState.TextResourceViewState(
            text = TextResource.NoText,
            state = FocusState.UNFOCUSED,
            label = TextResource.from(R.string.step_personal_details_label_gender),
            placeholder = TextResource.from(R.string.step_personal_details_placeholder_gender),
            status = initialStatus
        )

        val gender = repository.gender
        return when {
            gender == null -> {
                genderInputViewState.copy(
                    state = if (!isInitial) {
                        FocusState.ERROR
                    } else {
                        genderInputViewState.state
                    },
                    status = if (!isInitial) {
                        TextResource.from(R.string.shared_validation_required)
                    } else {
                        TextResource.NoText
                    }
                )
            }
            !repository.isVerified -> {
                genderInputViewState.copy(
                    text = gender.mappedResource(),
                    state = FocusState.ERROR,
                    status = TextResource.from(R.string.shared_validation_invalid)
                )
            }
            else -> {
                genderInputViewState.copy(
                    text = gender.mappedResource(),
                    status = if (isInitial && !repository.skipped) {
                        TextResource.from(R.string.shared_validation_captured_from_scan)
                    } else {
                        TextResource.NoText
                    }
                )
            }
        }
    }

    /**
     * An exhaustive when, so a new Gender constant must be mapped here before this compiles.
     */
    private fun Gender.mappedResource(): TextResource = when (this) {
        Gender.MALE -> TextResource.from(R.string.step_personal_details_gender_male)
        Gender.FEMALE -> TextResource.from(R.string.step_personal_details_gender_female)
        Gender.UNKNOWN -> TextResource.from(R.string.step_personal_details_gender_unspecified)
    }
}
