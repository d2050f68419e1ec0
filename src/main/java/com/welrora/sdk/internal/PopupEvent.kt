/*
 * Sealed set of popup UI events. The error popup click events and the info popup secondary click
 * carry their popup type. The remaining events are data-free objects.
 */
package com.welrora.sdk.internal

internal sealed interface PopupEvent: EmptyMarker {
    data class OnErrorPopupPrimaryButtonClicked(val type: LocationIntroductionState.ErrorPopupState.ErrorPopupType) :
        PopupEvent
    data class OnErrorPopupSecondaryButtonClicked(val type: LocationIntroductionState.ErrorPopupState.ErrorPopupType) :
        PopupEvent
    data class OnInfoPopupSecondaryButtonClicked(val type: LocationIntroductionState.InfoPopupState.InfoPopupType): PopupEvent
    object OnScreenShown : PopupEvent
    object OnPrimaryButtonClicked : PopupEvent
    object OnCancelClicked : PopupEvent
    object OnAppSettingsResult : PopupEvent
    object OnLocationSettingsResult : PopupEvent
    /**
     * Unlike its secondary counterpart, the info popup primary click carries no popup type.
     */
    object OnInfoPopupPrimaryButtonClicked : PopupEvent
}
