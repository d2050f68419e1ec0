package com.welrora.vision.internal

/**
 * The runtime permissions a scanner may need.
 */
enum class PermissionType {
    CAMERA,
    RECORD_AUDIO
}
