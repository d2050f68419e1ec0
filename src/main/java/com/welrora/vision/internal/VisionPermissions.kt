/*
 * Checks permissions in a fixed order and reports one outcome through a callback: the first
 * permission found denied, or that all are granted. The microphone is checked only for
 * video-with-audio recording.
 */
package com.welrora.vision.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.PermissionChecker
import com.welrora.vision.RecordingType

internal fun Context.checkVisionPermissions(
    recordingType: RecordingType,
    onPermissionDenied: (PermissionType) -> Unit,
    onAllPermissionsGranted: () -> Unit
) {
    // Camera comes first, so if both are denied, only CAMERA is reported.
    if (isPermissionDenied(Manifest.permission.CAMERA, this)) {
        onPermissionDenied(PermissionType.CAMERA)
    } else if (recordingType == RecordingType.VIDEO_WITH_AUDIO && isPermissionDenied(Manifest.permission.RECORD_AUDIO, this)) {
        onPermissionDenied(PermissionType.RECORD_AUDIO)
    } else {
        onAllPermissionsGranted()
    }
}

private fun isPermissionDenied(permission: String, context: Context): Boolean {
    // Any result other than granted counts as denied.
    return PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
}
