package com.welrora.sdk.internal

/**
 * An info popup's contents: a title above the message and buttons, and an animation or an icon
 * as its header.
 */
internal interface PopupState : PopupData, LegacyErrorPopupState {
    val title: TextResource

    /**
     * Headed by the Lottie animation [legacyCode].
     */
    interface PermissionRationalePopup : PopupState {
        val legacyCode: Int
    }

    /**
     * Headed by the drawable [errorCode].
     */
    interface IconState : PopupState {
        val errorCode: Int
    }
}
