package com.welrora.sdk.internal

import android.graphics.Bitmap

/**
 * The chip's summary: its header, the photo read from the chip, one row per label (in the map's
 * order) and the labels of its two buttons.
 */
internal data class NfcSummaryState(
    val headerText: StringResource,
    val image: Bitmap,
    val fieldValues: Map<StringResource, FieldValue>,
    val continueButtonText: StringResource,
    val backButtonText: StringResource,
) {
    /**
     * A row's value: text as read from the chip, or a resource (the gender's label).
     */
    sealed interface FieldValue {
        data class Text(val value: String) : FieldValue
        data class Localised(val value: StringResource) : FieldValue
    }
}
