/*
 * Events sent to the permissions screen: lifecycle steps such as loading, retry, refresh and
 * cancel, the permission request result as a String-to-Boolean map, and clicks on info popup
 * buttons tagged by popup type. It also carries the Compose Rect at which the mask sits.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.geometry.Rect

internal sealed interface PermissionsAction : OrcaEventBase {
    object Initial: PermissionsAction
    object Loading: PermissionsAction
    data class OnPermissionsRequestResult(val result: Map<String, Boolean>) : PermissionsAction
    object Idle : PermissionsAction
    object Completed : PermissionsAction
    object Cancelled : PermissionsAction
    object Retry : PermissionsAction
    object Refresh : PermissionsAction
    object Cleared: PermissionsAction
    data class OnInfoPopupPrimaryButtonClicked(
        val popupType: ScanningState.Popup.InfoPopupState.PopupType
    ) : PermissionsAction
    data class OnInfoPopupSecondaryButtonClicked(
        val popupType: ScanningState.Popup.InfoPopupState.PopupType
    ) : PermissionsAction

    data class OnMaskPositionKnown(val position: Rect) : PermissionsAction
}
