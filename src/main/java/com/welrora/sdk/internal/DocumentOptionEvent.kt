/*
 * Document option events: a clicked option carrying its DocumentType, plus dismiss, close, confirm
 * and retry signals.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType

sealed interface DocumentOptionEvent : EmptyMarker {
    data class OnOptionClicked(val documentType: DocumentType) : DocumentOptionEvent
    object OnDismissed : DocumentOptionEvent

    object OnClosed : DocumentOptionEvent
    object OnConfirmed : DocumentOptionEvent
    object OnRetried : DocumentOptionEvent
}
