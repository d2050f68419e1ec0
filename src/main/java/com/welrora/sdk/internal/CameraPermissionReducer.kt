package com.welrora.sdk.internal

import com.welrora.sdk.R

internal object CameraPermissionReducer : (DocumentVersionScreenState) -> DocumentVersionScreenState {
    /**
     * Replaces any current error with the camera-permission popup. ResetStateReducer removes it
     * again.
     */
    override fun invoke(state: DocumentVersionScreenState): DocumentVersionScreenState =
        state.copy(
            error = DocumentVersionScreenState.ErrorPopupState(
                image = R.raw.orca_img_permission_camera,
                header = TextResource.localised(R.string.shared_dialog_permission_camera_header),
                message = TextResource.localised(R.string.shared_dialog_permission_camera_message),
                button = TextResource.localised(R.string.shared_button_understood)
            )
        )
}
