package com.welrora.sdk.internal

import com.welrora.sdk.R
import java.util.Calendar
import java.util.Date

internal class IndefiniteExpiryStep(private val repository: DocumentRepository) :
    DocumentDetailsContentProvider {

    /**
     * Computed once at construction; later changes to the expiration date do not change it.
     */
    private val isIndefinite = repository.expirationDate == null

    private val label: StringResource = StringResource.factory.of(
        R.string.step_document_details_label_number_esp_id
    )

    override val fieldMapping: StringResource get() = label
    /**
     * The checkbox exists only when the expiration date was null at construction; otherwise the field shows
     * none.
     */
    override val documentNumberFieldState: CheckboxState?
        get() = if (isIndefinite) {
            CheckboxState(
                label = StringResource.factory.of(R.string.step_document_details_checkbox_indefinite),
                isSelected = repository.expirationDate?.let { isIndefiniteExpiration(it) } ?: false
            )
        } else {
            null
        }

    override val focusState: FocusState2
        get() {
            val date = repository.expirationDate
            return when {
                // A 9999-01-01 date locks the field by disabling focus.
                date != null && isIndefiniteExpiration(date) -> FocusState2.DISABLED
                else -> FocusState2.UNFOCUSED
            }
        }

    /** A date of 9999-01-01 marks a document without expiry. */
    private fun isIndefiniteExpiration(date: Date): Boolean {
        // Uses the default time zone, so the same instant can fall on a different calendar day
        // elsewhere.
        val cal = Calendar.getInstance()
        cal.time = date
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // Calendar months are zero-based, so 0 is January: 9999-01-01 gives year 9999, month 0,
        // day 1.
        return year == 9999 && month == 0 && day == 1
    }
}
