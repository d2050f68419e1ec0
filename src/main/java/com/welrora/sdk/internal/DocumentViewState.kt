/*
 * Either no document view, or a shown one carrying its DocumentListener.
 */
package com.welrora.sdk.internal

internal sealed interface DocumentViewState {
    object Hidden : DocumentViewState
    data class Show(val state: DocumentListener) : DocumentViewState
}
