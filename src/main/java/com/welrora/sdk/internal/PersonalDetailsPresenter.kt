/*
 * Turns repository values into the personal details form state and reacts to user actions through
 * handleEvent. When a field gains focus, the edit is tracked, the field is marked FOCUSED,
 * continue is disabled and the info hint is cleared. When it loses focus, that field is rebuilt by
 * its build function and continue is enabled again only if the whole form is valid. Typed text and
 * gender picks go to the repository at once but are shown unchecked until that blur. Navigation
 * leaves as ScanEffect values, and isSkipped, set when the scanner closes, turns off the
 * captured-from-scan hints for later builds.
 */
package com.welrora.sdk.internal

import com.welrora.core.Gender
import com.welrora.sdk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the personal details form. Edits go into the repository, and form validity comes only
 * from the repository's checks of the first name, last name and gender.
 */
internal class PersonalDetailsPresenter(
    private val repository: SelfieState,
    private val analytics: AnalyticsSink<PersonalDetailsAnalytics.PersonalDetailsEvent>,
    coroutineScope: CoroutineScope,
) : BaseViewModel<PersonalDetailsAction, PersonalDetailsState, ScanEffect>(coroutineScope) {

    /**
     * Each call builds a full state from current repository values with every field in its initial
     * form (isInitial = true), so empty fields show no error yet. The continue button and the info
     * hint both follow isFormValid, and the hint is also hidden once isSkipped is true.
     */
    private val stateProvider: () -> PersonalDetailsState = {
        PersonalDetailsState(
            title = StringResource.fromRes(R.string.step_personal_details_header),
            firstNameInputViewState = buildFirstNameState(isInitial = true),
            lastNameInputViewState = buildLastNameState(isInitial = true),
            genderInputViewState = buildGenderState(isInitial = true),
            genders = null,
            nextButtonState = PersonalDetailsState.PrimaryButtonState(
                text = StringResource.fromRes(R.string.shared_button_continue),
                enabled = isFormValid()
            ),
            infoViewText = if (isFormValid() && !repository.isSkipped) {
                StringResource.fromRes(R.string.shared_hint_confirm_fields)
            } else {
                null
            },
            backButtonText = StringResource.fromRes(R.string.shared_button_back)
        )
    }

    /**
     * Choices shown while the gender field is focused, ordered by constant name length: MALE (4),
     * FEMALE (6), UNKNOWN (7). associateWith keeps that order, and each value is the label
     * mappedResource gives.
     */
    private val genderOptions: Map<Gender, StringResource> = Gender.values()
        .sortedBy { it.name.length }
        .associateWith { it.mappedResource() }

    override val viewStateProvider: () -> PersonalDetailsState = stateProvider

    /**
     * Every action maps to exactly one handler; OnScannerClosed leads to onSubmitConfirmed, which
     * rebuilds the whole state.
     */
    override fun handleEvent(event: PersonalDetailsAction) {
        when (event) {
            is PersonalDetailsAction.OnPrimaryButtonClicked -> onContinue()
            is PersonalDetailsAction.OnSecondaryButtonClicked -> onBack()
            is PersonalDetailsAction.OnFirstNameFocusChanged -> handleFirstNameFocusChange(event)
            is PersonalDetailsAction.OnLastNameFocusChanged -> handleLastNameFocusChange(event)
            is PersonalDetailsAction.OnGenderFocusChanged -> handleGenderFocusChange(event)
            is PersonalDetailsAction.OnFirstNameChanged -> handleFirstNameChanged(event)
            is PersonalDetailsAction.OnLastNameChanged -> handleLastNameChanged(event)
            is PersonalDetailsAction.OnGenderSelected -> handleGenderSelected(event)
            is PersonalDetailsAction.OnScannerClosed -> onSubmitConfirmed()
        }
    }

    private fun handleFirstNameFocusChange(event: PersonalDetailsAction.OnFirstNameFocusChanged) {
        when {
            // The FOCUSED check turns a repeated focus event into a no-op, so EditFirstNameEvent
            // is tracked once per focus. Continue stays disabled while the field is being edited.
            event.isFocused && currentState().firstNameInputViewState.state != FocusState2.FOCUSED -> {
                analytics.track(PersonalDetailsAnalytics.PersonalDetailsEvent.EditFirstNameEvent)
                focusFirstName()
                setCheckboxChecked(false)
                resetPresentation()
            }
            // Only a field that was FOCUSED is validated on blur. The button then follows
            // isFormValid, which checks all three fields, not just this one.
            !event.isFocused && currentState().firstNameInputViewState.state == FocusState2.FOCUSED -> {
                validateFirstName()
                setCheckboxChecked(isFormValid())
            }
        }
    }

    private fun handleLastNameFocusChange(event: PersonalDetailsAction.OnLastNameFocusChanged) {
        when {
            // Same guard and order as the first name: one EditLastNameEvent per focus, continue
            // disabled and hint removed.
            event.isFocused && currentState().lastNameInputViewState.state != FocusState2.FOCUSED -> {
                analytics.track(PersonalDetailsAnalytics.PersonalDetailsEvent.EditLastNameEvent)
                focusLastName()
                setCheckboxChecked(false)
                resetPresentation()
            }
            // Validates the last name, then re-enables continue only if the first name and gender
            // also pass.
            !event.isFocused && currentState().lastNameInputViewState.state == FocusState2.FOCUSED -> {
                validateLastName()
                setCheckboxChecked(isFormValid())
            }
        }
    }

    private fun handleGenderFocusChange(event: PersonalDetailsAction.OnGenderFocusChanged) {
        when {
            // Besides the focus change, focusGender publishes the gender choices, so the picker
            // has options only while this field is focused.
            event.isFocused && currentState().genderInputViewState.state != FocusState2.FOCUSED -> {
                analytics.track(PersonalDetailsAnalytics.PersonalDetailsEvent.EditGenderEvent)
                focusGender()
                setCheckboxChecked(false)
                resetPresentation()
            }
            // validateGender also sets genders back to null, which hides the choices again.
            !event.isFocused && currentState().genderInputViewState.state == FocusState2.FOCUSED -> {
                validateGender()
                setCheckboxChecked(isFormValid())
            }
        }
    }

    private fun handleFirstNameChanged(event: PersonalDetailsAction.OnFirstNameChanged) {
        // The typed text goes into repository.firstName, the value buildFirstNameState reads
        // back. It is not validated until the field loses focus.
        repository.firstName = event.value
        // Only the text changes; state, status and nextButtonState keep the values the focus
        // handler left them with.
        setState { copy(firstNameInputViewState = firstNameInputViewState.copy(text = event.value)) }
    }

    private fun handleLastNameChanged(event: PersonalDetailsAction.OnLastNameChanged) {
        // Stored in repository.lastName, which buildLastNameState reads back.
        repository.lastName = event.value
        setState { copy(lastNameInputViewState = lastNameInputViewState.copy(text = event.value)) }
    }

    /**
     * The event carries a map entry: its Gender key goes to the repository and its label value
     * becomes the displayed text.
     */
    private fun handleGenderSelected(event: PersonalDetailsAction.OnGenderSelected) {
        val entry = event.gender
        repository.gender = entry.key
        setState { copy(genderInputViewState = genderInputViewState.copy(text = entry.value)) }
        // Validation is not done here; the gender field is checked when it loses focus.
        setEffect { ScanEffect.ScanCloseEffect }
    }

    private fun onBack() {
        analytics.track(PersonalDetailsAnalytics.PersonalDetailsEvent.BackEvent)
        // The repository is left unchanged; only BackEvent is tracked and a retry effect is
        // emitted.
        setEffect { ScanEffect.ScanResultEffect.ScanRetryEffect }
    }

    private fun onContinue() {
        analytics.track(PersonalDetailsAnalytics.PersonalDetailsEvent.NextEvent)
        // Emits the success effect without a validity check of its own; the repository already
        // holds the entered values.
        setEffect { ScanEffect.ScanResultEffect.ScanSuccessEffect }
    }

    private fun onSubmitConfirmed() {
        analytics.track(PersonalDetailsAnalytics.PersonalDetailsEvent.EnterEvent)
        // Replaces focus and error states with a fresh initial build. isSkipped is set only
        // afterwards, so this rebuild still sees its previous value.
        setState { viewStateProvider() }
        // From now on, builds drop the captured-from-scan status and stateProvider leaves
        // infoViewText null.
        repository.isSkipped = true
    }

    /* Internal */

    private fun focusFirstName() {
        setState {
            // Keeps the entered text but drops any error or hint status while the user edits.
            copy(firstNameInputViewState = firstNameInputViewState.copy(state = FocusState2.FOCUSED, status = StringResource.NoText))
        }
    }

    private fun validateFirstName() {
        setState {
            // Replaces the whole field state with a non-initial build, so an empty name now shows
            // ERROR with the required message.
            copy(firstNameInputViewState = buildFirstNameState(isInitial = false))
        }
    }

    private fun focusGender() {
        setState {
            copy(
                genderInputViewState = genderInputViewState.copy(
                    state = FocusState2.FOCUSED,
                    status = StringResource.NoText
                ),
                genders = genderOptions
            )
        }
    }

    /**
     * Rebuilding with isInitial = false means a missing gender now shows ERROR with the required
     * message.
     */
    private fun validateGender() {
        setState {
            copy(
                genderInputViewState = buildGenderState(isInitial = false),
                genders = null
            )
        }
    }

    private fun focusLastName() {
        setState {
            copy(lastNameInputViewState = lastNameInputViewState.copy(state = FocusState2.FOCUSED, status = StringResource.NoText))
        }
    }

    private fun validateLastName() {
        setState {
            copy(lastNameInputViewState = buildLastNameState(isInitial = false))
        }
    }

    /**
     * Nothing sets the confirm-fields hint again except a full rebuild through viewStateProvider.
     */
    private fun resetPresentation() {
        setState {
            copy(infoViewText = null)
        }
    }

    /**
     * Sets only nextButtonState.enabled; the button text stays as built.
     */
    private fun setCheckboxChecked(enabled: Boolean) {
        setState {
            copy(nextButtonState = nextButtonState.copy(enabled = enabled))
        }
    }

    /**
     * Each of these checks also drives the matching field's "invalid" branch.
     */
    private fun isFormValid() = repository.isFirstNameValid() && repository.isLastNameValid() && repository.isPersonGenderCorrect()

    /* Logic helpers */

    private fun buildFirstNameState(isInitial: Boolean): PersonalDetailsState.InputViewState {
        // A first name read over NFC starts as DISABLED, but only the valid branch below keeps
        // this state; the null, blank and invalid branches replace it.
        val initialState = if(repository.hasNfcFirstName) {
            FocusState2.DISABLED
        } else {
            FocusState2.UNFOCUSED
        }

        val initialStatus = StringResource.NoText
        val firstNameState = PersonalDetailsState.InputViewState(
            text = "",
            state = initialState,
            title = StringResource.fromRes(R.string.step_personal_details_label_first_name),
            placeholder = StringResource.fromRes(R.string.step_personal_details_placeholder_first_name),
            status = initialStatus
        )

        // Example: a stored "" gives ERROR with the required message on blur (isInitial false),
        // and UNFOCUSED with no status on the first build.
        val documentId = repository.firstName
        return when {
            // Null and blank give the same result. The text stays "", so a whitespace-only entry
            // is cleared from the field on validation while the repository still holds it.
            documentId == null -> {
                firstNameState.copy(
                    state = if (isInitial) {
                        FocusState2.UNFOCUSED
                    } else {
                        FocusState2.ERROR
                    },
                    status = if (isInitial) {
                        StringResource.NoText
                    } else {
                        StringResource.fromRes(R.string.shared_validation_required)
                    }
                )
            }

            documentId.isBlank() -> {
                firstNameState.copy(
                    state = if (isInitial) {
                        FocusState2.UNFOCUSED
                    } else {
                        FocusState2.ERROR
                    },
                    status = if (isInitial) {
                        StringResource.NoText
                    } else {
                        StringResource.fromRes(R.string.shared_validation_required)
                    }
                )
            }

            // Reached only with a non-blank name. The text is kept so it can be corrected, and the
            // state is ERROR whether the build is initial or not.
            !repository.isFirstNameValid() -> {
                firstNameState.copy(
                    text = documentId,
                    state = FocusState2.ERROR,
                    status = StringResource.fromRes(R.string.shared_validation_invalid)
                )
            }

            else -> {
                // The base state (DISABLED or UNFOCUSED) is kept. The scan hint shows only on an
                // initial build before isSkipped is set; after a blur validation the status is
                // empty.
                firstNameState.copy(
                    text = documentId,
                    status = if (isInitial && !repository.isSkipped) {
                        StringResource.fromRes(R.string.shared_validation_captured_from_scan)
                    } else {
                        StringResource.NoText
                    }
                )
            }
        }
    }

    /**
     * Same rules as buildFirstNameState, but driven by hasNfcLastName, repository.lastName and
     * isLastNameValid.
     */
    private fun buildLastNameState(isInitial: Boolean): PersonalDetailsState.InputViewState {
        val initialState = if(repository.hasNfcLastName) {
            FocusState2.DISABLED
        } else {
            FocusState2.UNFOCUSED
        }

        val initialStatus = StringResource.NoText
        val lastNameInputViewState = PersonalDetailsState.InputViewState(
            text = "",
            state = initialState,
            title = StringResource.fromRes(R.string.step_personal_details_label_last_name),
            placeholder = StringResource.fromRes(R.string.step_personal_details_placeholder_last_name),
            status = initialStatus
        )

        val sessionId = repository.lastName
        return when {
            // A missing last name is an error only after a blur. The first build shows it
            // UNFOCUSED and empty.
            sessionId == null -> {
                lastNameInputViewState.copy(
                    state = if (isInitial) {
                        FocusState2.UNFOCUSED
                    } else {
                        FocusState2.ERROR
                    },
                    status = if (isInitial) {
                        StringResource.NoText
                    } else {
                        StringResource.fromRes(R.string.shared_validation_required)
                    }
                )
            }

            // A blank entry is treated like null and its text is not shown back.
            sessionId.isBlank() -> {
                lastNameInputViewState.copy(
                    state = if (isInitial) {
                        FocusState2.UNFOCUSED
                    } else {
                        FocusState2.ERROR
                    },
                    status = if (isInitial) {
                        StringResource.NoText
                    } else {
                        StringResource.fromRes(R.string.shared_validation_required)
                    }
                )
            }

            // The non-blank text stays visible with ERROR and the invalid message, on both initial
            // and blur builds.
            !repository.isLastNameValid() -> {
                lastNameInputViewState.copy(
                    text = sessionId,
                    state = FocusState2.ERROR,
                    status = StringResource.fromRes(R.string.shared_validation_invalid)
                )
            }

            else -> {
                // Keeps DISABLED for an NFC last name; the scan hint appears only on an initial
                // build before isSkipped.
                lastNameInputViewState.copy(
                    text = sessionId,
                    status = if (isInitial && !repository.isSkipped) {
                        StringResource.fromRes(R.string.shared_validation_captured_from_scan)
                    } else {
                        StringResource.NoText
                    }
                )
            }
        }
    }

    /**
     * Unlike the name fields, gender has no NFC flag, so its base state is always UNFOCUSED.
     */
    private fun buildGenderState(isInitial: Boolean): PersonalDetailsState.TextResourceViewState {
        val initialStatus = StringResource.NoText
        val genderInputViewState = PersonalDetailsState.TextResourceViewState(
            text = StringResource.NoText,
            state = FocusState2.UNFOCUSED,
            title = StringResource.fromRes(R.string.step_personal_details_label_gender),
            placeholder = StringResource.fromRes(R.string.step_personal_details_placeholder_gender),
            status = initialStatus
        )

        val gender = repository.gender
        return when {
            // Only null counts as missing. An initial build keeps UNFOCUSED with no message, and a
            // blur build gives ERROR with the required message.
            gender == null -> {
                genderInputViewState.copy(
                    state = if (!isInitial) {
                        FocusState2.ERROR
                    } else {
                        genderInputViewState.state
                    },
                    status = if (!isInitial) {
                        StringResource.fromRes(R.string.shared_validation_required)
                    } else {
                        StringResource.NoText
                    }
                )
            }
            // The label of the stored gender stays visible next to the invalid message, so the
            // wrong choice can be seen.
            !repository.isPersonGenderCorrect() -> {
                genderInputViewState.copy(
                    text = gender.mappedResource(),
                    state = FocusState2.ERROR,
                    status = StringResource.fromRes(R.string.shared_validation_invalid)
                )
            }
            else -> {
                // A valid gender shows its label; the scan hint follows the same isInitial and
                // isSkipped rule as the name fields.
                genderInputViewState.copy(
                    text = gender.mappedResource(),
                    status = if (isInitial && !repository.isSkipped) {
                        StringResource.fromRes(R.string.shared_validation_captured_from_scan)
                    } else {
                        StringResource.NoText
                    }
                )
            }
        }
    }

    /**
     * The when has no else, so adding a Gender constant breaks compilation here until it gets a
     * label. Both genderOptions and the gender build use this mapping.
     */
    private fun Gender.mappedResource(): StringResource = when (this) {
        Gender.MALE -> StringResource.fromRes(R.string.step_personal_details_gender_male)
        Gender.FEMALE -> StringResource.fromRes(R.string.step_personal_details_gender_female)
        Gender.UNKNOWN -> StringResource.fromRes(R.string.step_personal_details_gender_unspecified)
    }
}
