/*
 * Reducer that keeps the rest of the selection state and sets an error popup asking for camera
 * permission.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal object CameraPermissionReducer : (DocumentSelectionState) -> DocumentSelectionState {
    /**
     * The popup has an animation, header, message and only one acknowledge button, and it replaces
     * any error already shown.
     */
    override fun invoke(state: DocumentSelectionState): DocumentSelectionState =
        state.copy(
            error = DocumentSelectionState.ErrorPopupState(
                animation = R.raw.orca_img_permission_camera,
                title = TextResource.localised(R.string.shared_dialog_permission_camera_header),
                description = TextResource.localised(R.string.shared_dialog_permission_camera_message),
                primaryButtonText = TextResource.localised(R.string.shared_button_understood)
            )
        )
}
