package com.welrora.sdk.internal

import java.util.Date

/**
 * State reducers of the document details form.
 */
internal interface FormStateActions :
    InitialStateProvider<DocumentDetailsState> {

    /**
     * Each action returns a reducer instead of changing state, so nothing changes until the caller
     * applies it.
     */
    fun reset(): (DocumentDetailsState) -> DocumentDetailsState

    fun setCountry(value: String): (DocumentDetailsState) -> DocumentDetailsState
    fun setSelected(selected: Boolean): (DocumentDetailsState) -> DocumentDetailsState
    fun setEnabled(enabled: Boolean): (DocumentDetailsState) -> DocumentDetailsState

    fun showHelp(): (DocumentDetailsState) -> DocumentDetailsState

    fun setBirthDate(date: Date): (DocumentDetailsState) -> DocumentDetailsState
    fun setExpiryDate(date: Date): (DocumentDetailsState) -> DocumentDetailsState

    fun clearInput(): (DocumentDetailsState) -> DocumentDetailsState

    fun submit(): (DocumentDetailsState) -> DocumentDetailsState
    fun goBack(): (DocumentDetailsState) -> DocumentDetailsState
    fun continueFlow(): (DocumentDetailsState) -> DocumentDetailsState

    /**
     * Unlike the actions, this answers directly and produces no reducer.
     */
    fun isValid(): Boolean
    fun clearError(): (DocumentDetailsState) -> DocumentDetailsState
}
