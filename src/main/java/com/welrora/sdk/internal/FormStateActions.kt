package com.welrora.sdk.internal

import java.util.Date

/**
 * State reducers of the document details form.
 */
interface FormStateActions :
    StateProvider<DocumentDetailsState> {

    override val initialState: DocumentDetailsState

    /**
     * Each action returns a Reducer instead of changing state, so nothing changes until the caller
     * applies it.
     */
    fun reset(): Reducer<DocumentDetailsState>

    fun setCountry(value: String?): Reducer<DocumentDetailsState>
    fun setSelected(selected: Boolean): Reducer<DocumentDetailsState>
    fun setEnabled(enabled: Boolean): Reducer<DocumentDetailsState>

    fun showHelp(): Reducer<DocumentDetailsState>

    fun setBirthDate(date: Date?): Reducer<DocumentDetailsState>
    fun setExpiryDate(date: Date?): Reducer<DocumentDetailsState>

    fun clearInput(): Reducer<DocumentDetailsState>

    fun submit(): Reducer<DocumentDetailsState>
    fun goBack(): Reducer<DocumentDetailsState>
    fun continueFlow(): Reducer<DocumentDetailsState>

    /**
     * Unlike the actions, this answers directly and produces no reducer.
     */
    fun isValid(): Boolean
    fun clearError(): Reducer<DocumentDetailsState>
}
