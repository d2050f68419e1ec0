/*
 * Sealed parent for two listener interfaces, each extending a popup-related type.
 */
@file:Suppress("DEPRECATION")

package com.welrora.sdk.internal

internal sealed interface DocumentListener {
    interface DocumentEventListener : PopupState, DocumentListener

    interface DocumentActionListener : ErrorPopupData, DocumentListener
}
