package com.welrora.sdk.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Valid while the app holds the camera permission the scanners need.
 */
internal class VisionPermissionChecker(private val context: Context) : Validatable2 {
    override val isValid: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
}
