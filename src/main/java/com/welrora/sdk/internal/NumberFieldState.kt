/*
 * Fixed content for the document number field: no checkbox state, unfocused, with the localised
 * number label as its field mapping.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class NumberFieldState : DocumentDetailsContentProvider {
    override val documentNumberFieldState: CheckboxState? = null
    private val numberLabel: StringResource =
        StringResource.localised(R.string.step_document_details_label_number)

    override val focusState: FocusState2 = FocusState2.UNFOCUSED

    override val fieldMapping: StringResource
        get() = numberLabel
}
