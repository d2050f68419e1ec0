/*
 * Maps every camera-permission failure to one fixed dialog state. The dialog has a
 * blocked-permission title and settings and cancel buttons, is built lazily on the first mapError
 * call, and is then reused for all later calls.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class PermissionStateBuilder : ErrorMapper<CaptureFailure.PermissionsFailure> {
    private val permissionDialog by lazy {
        DialogFactory.create(
            TextResource.factory.localised(R.string.shared_dialog_error_camera_permission_blocked_title),
            TextResource.factory.localised(R.string.shared_button_settings),
            TextResource.factory.localised(R.string.shared_button_cancel)
        )
    }

    override fun mapError(error: CaptureFailure.PermissionsFailure): DocumentListener = permissionState()

    private fun permissionState(): DocumentListener = permissionDialog
}
