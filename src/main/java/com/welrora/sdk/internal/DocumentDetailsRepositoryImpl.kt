/*
 * Builds and updates the document details form from data held in a document repository.
 * getInitialState assembles the whole form with each field built in initial mode, where a missing
 * value stays neutral. The other overrides return reducers that take the previous state and return
 * a copy with one part changed. They either rebuild a field in non-initial mode, where missing or
 * invalid values show errors, or set text, focus or a flag directly. Validity and the confirmed
 * flag are read from the repository on every call, so results follow its current values.
 */
package com.welrora.sdk.internal

import java.util.Date

import javax.inject.Inject

import com.welrora.sdk.R

internal class DocumentDetailsRepositoryImpl @Inject constructor(
    private val repository: DocumentRepository,
    private val contentProvider: DocumentDetailsContentProvider,
    private val dateFormatter: DateFormatter,
) : FormStateActions {

    /**
     * True only when the number is valid, the document is not expired and the age check passes. &&
     * stops at the first false, so the later checks are then skipped.
     */
    override fun isValid(): Boolean =
        repository.run {
            isDocumentNumberValid() && isDocumentNotExpired() && isOfMinimumAge
        }

    /**
     * A present date is always shown as text and is an error when the person is under age. With no
     * date, the initial build stays neutral and later builds show the invalid message.
     */
    fun buildBirthDateField(isInitial: Boolean): InputViewState2 {
        // The base field is UNFOCUSED with empty text and no status, and each branch below copies
        // it, changing only what differs.
        return InputViewState2(
            state = FocusState2.UNFOCUSED,
            text = "",
            title = StringResource.localised(R.string.step_document_details_label_birth),
            placeholder = StringResource.localised(R.string.step_document_details_placeholder_date),
            status = StringResource.NoText,
        ).let { field ->
            repository.birthDate?.let { date ->
                if (!repository.isOfMinimumAge) {
                    // Under age gives ERROR with the formatted date and the underage message,
                    // whatever isInitial is.
                    field.copy(
                        state = FocusState2.ERROR,
                        text = dateFormatter.format2(date),
                        status = StringResource.localised(R.string.step_document_details_validation_date_underage),
                    )
                } else {
                    // Of age, the state stays UNFOCUSED. For example, an initial build with
                    // unconfirmed details gives the captured-from-scan status, while a later build
                    // or confirmed details gives no status.
                    field.copy(
                        text = dateFormatter.format2(date),
                        status = if (isInitial && !repository.isConfirmed) {
                            // The captured-from-scan note appears only on the initial build and
                            // only while the details are not yet confirmed.
                            StringResource.localised(R.string.shared_validation_captured_from_scan)
                        } else {
                            StringResource.NoText
                        },
                    )
                }
            } ?: field.copy(
                state = if (isInitial) FocusState2.UNFOCUSED else FocusState2.ERROR,
                status = if (isInitial) StringResource.NoText
                else StringResource.localised(R.string.shared_validation_invalid),
            )
        }
    }

    /**
     * Checks run in order. A missing or blank number counts as required, a non-blank one is an
     * error when the number is invalid, and otherwise it shows as accepted.
     */
    fun buildDocumentNumberField(isInitial: Boolean): InputViewState2 {
        // The title comes from the content provider's fieldMapping rather than a fixed string.
        return InputViewState2(
            state = FocusState2.UNFOCUSED,
            text = "",
            title = contentProvider.fieldMapping,
            placeholder = StringResource.localised(R.string.step_document_details_placeholder_number),
            status = StringResource.NoText,
        )
            .let { field ->
                repository.documentNumber?.let { number ->
                    when {
                        // A blank number is treated like a missing one: the text stays empty, and
                        // on non-initial builds the field shows ERROR with the required message.
                        // For example, "  " passed through goBack gives ERROR and required.
                        number.isBlank() -> {
                            field.copy(
                                state = if (isInitial) FocusState2.UNFOCUSED else FocusState2.ERROR,
                                status = if (isInitial) StringResource.NoText
                                else StringResource.localised(R.string.shared_validation_required),
                            )
                        }
                        // Validity is asked of the repository, not of number, so it reflects
                        // whatever the repository holds. The entered text is kept alongside the
                        // invalid message.
                        !repository.isDocumentNumberValid() -> {
                            field.copy(
                                state = FocusState2.ERROR,
                                text = number,
                                status = StringResource.localised(R.string.shared_validation_invalid),
                            )
                        }
                        else -> {
                            // Accepted numbers keep the UNFOCUSED state and show their text. The
                            // captured-from-scan status follows the same initial-and-unconfirmed
                            // rule as the date fields.
                            field.copy(
                                text = number,
                                status = if (isInitial && !repository.isConfirmed) {
                                    StringResource.localised(R.string.shared_validation_captured_from_scan)
                                } else {
                                    StringResource.NoText
                                },
                            )
                        }
                    }
                } ?: field.copy(
                    state = if (isInitial) FocusState2.UNFOCUSED else FocusState2.ERROR,
                    status = if (isInitial) StringResource.NoText
                    else StringResource.localised(R.string.shared_validation_required),
                )
            }
    }

    /**
     * The starting focus state comes from the content provider, not UNFOCUSED. A present date is
     * an error when the document has expired.
     */
    fun buildExpiryDateField(isInitial: Boolean): InputViewState2 {
        return InputViewState2(
            state = contentProvider.focusState,
            text = "",
            title = StringResource.localised(R.string.step_document_details_label_expire),
            placeholder = StringResource.localised(R.string.step_document_details_placeholder_date),
            status = StringResource.NoText,
        ).let { field ->
            repository.expirationDate?.let { date ->
                if (!repository.isDocumentNotExpired()) {
                    // Expired gives ERROR, the formatted date and the date_future message, on
                    // initial and later builds alike.
                    field.copy(
                        state = FocusState2.ERROR,
                        text = dateFormatter.format2(date),
                        status = StringResource.localised(R.string.step_document_details_validation_date_future),
                    )
                } else {
                    // Not expired keeps the provider's focus state, and only the text and status
                    // change.
                    field.copy(
                        text = dateFormatter.format2(date),
                        status = if (isInitial && !repository.isConfirmed) {
                            StringResource.localised(R.string.shared_validation_captured_from_scan)
                        } else {
                            StringResource.NoText
                        },
                    )
                }
            } ?: field.copy(
                state = if (isInitial) FocusState2.UNFOCUSED else FocusState2.ERROR,
                status = if (isInitial) StringResource.NoText
                else StringResource.localised(R.string.shared_validation_required),
            )
        }
    }

    /**
     * Every field is built with isInitial true, so missing values show no error on first display.
     */
    override fun getInitialState(): DocumentDetailsState {
        // The checkbox state is passed through from the provider's documentNumberFieldState and
        // may be null.
        return DocumentDetailsState(
            title = StringResource.localised(R.string.step_document_details_header),
            documentNumberInputViewState = buildDocumentNumberField(isInitial = true),
            expiryDateInputViewState = buildExpiryDateField(isInitial = true),
            birthDateInputViewState = buildBirthDateField(isInitial = true),
            expiryDateCheckboxState = contentProvider.documentNumberFieldState,
            infoViewText = if (isValid() && !repository.isConfirmed) {
                // The confirm hint shows only when the form is valid and not yet confirmed. For
                // example, valid and confirmed gives null here, while the next button is still
                // enabled.
                StringResource.localised(R.string.shared_hint_confirm_fields)
            } else {
                null
            },
            backButtonState = DocumentTypeState.LinkButtonState(
                text = StringResource.localised(R.string.step_document_details_footer_something_wrong),
                link = StringResource.localised(R.string.shared_button_scan_retry),
            ),
            nextButtonState = PrimaryButtonState(
                text = StringResource.localised(R.string.shared_button_continue),
                enabled = isValid(),
            ),
        )
    }

    /**
     * Returns a reducer rather than a state, so the caller applies it to the current state. Only
     * the expiry text is replaced; state and status are left as in prev.
     */
    override fun setExpiryDate(date: Date): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            expiryDateInputViewState = prev.expiryDateInputViewState.copy(
                text = dateFormatter.format2(date),
            )
        )
    }

    /**
     * Works like setExpiryDate for the birth field: the text changes and no revalidation happens.
     */
    override fun setBirthDate(date: Date): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            birthDateInputViewState = prev.birthDateInputViewState.copy(
                text = dateFormatter.format2(date),
            )
        )
    }

    /**
     * Writes value as the document number field's text, leaving its state and status as in prev.
     */
    override fun setCountry(value: String): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            documentNumberInputViewState = prev.documentNumberInputViewState.copy(
                text = value,
            )
        )
    }

    /**
     * Only the next button's enabled flag changes. Nothing here recomputes isValid, so the caller
     * supplies the value.
     */
    override fun setEnabled(enabled: Boolean): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            nextButtonState = prev.nextButtonState.copy(
                enabled = enabled,
            )
        )
    }

    /**
     * Rebuilds the expiry field in non-initial mode, so a missing date now shows ERROR and
     * required. A null checkbox state stays null because of the safe call.
     */
    override fun setSelected(selected: Boolean): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            expiryDateInputViewState = buildExpiryDateField(isInitial = false),
            expiryDateCheckboxState = prev.expiryDateCheckboxState?.copy(
                isSelected = selected
            )
        )
    }

    /**
     * Focuses the birth field and clears its status, removing any error or captured message until
     * a later rebuild.
     */
    override fun showHelp(): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            birthDateInputViewState = prev.birthDateInputViewState.copy(
                state = FocusState2.FOCUSED,
                status = StringResource.NoText,
            )
        )
    }

    /**
     * Revalidates only the expiry field, the same rebuild setSelected does, without touching the
     * checkbox.
     */
    override fun clearError(): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            expiryDateInputViewState = buildExpiryDateField(isInitial = false),
        )
    }

    /**
     * Drops the confirm hint by setting infoViewText to null; fields and buttons are untouched.
     */
    override fun clearInput(): (DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            infoViewText = null,
        )
    }

    /**
     * Focuses the expiry field and clears its status, as showHelp does for the birth field.
     */
    override fun reset(): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            expiryDateInputViewState = prev.expiryDateInputViewState.copy(
                state = FocusState2.FOCUSED,
                status = StringResource.NoText,
            )
        )
    }

    /**
     * Revalidates the document number field in non-initial mode, so empty or blank input now shows
     * required.
     */
    override fun goBack(): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            documentNumberInputViewState = buildDocumentNumberField(isInitial = false),
        )
    }

    /**
     * Revalidates the birth field in non-initial mode. A missing date now shows ERROR with the
     * invalid message, unlike the required message the other two fields use.
     */
    override fun continueFlow(): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            birthDateInputViewState = buildBirthDateField(isInitial = false),
        )
    }

    /**
     * Focuses the document number field and clears its status, without validating or reading the
     * repository.
     */
    override fun submit(): (prev: DocumentDetailsState) -> DocumentDetailsState = { prev ->
        prev.copy(
            documentNumberInputViewState = prev.documentNumberInputViewState.copy(
                state = FocusState2.FOCUSED,
                status = StringResource.NoText,
            )
        )
    }
}
