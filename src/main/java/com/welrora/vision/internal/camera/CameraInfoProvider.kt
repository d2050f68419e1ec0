package com.welrora.vision.internal.camera

import android.util.Size

/**
 * What the chosen camera gives: the size of its frames and of its preview, and how its frames are
 * turned relative to the screen.
 */
interface CameraInfoProvider {
    val imageSize: Size

    val previewSize: Size

    val isPortrait: Boolean

    val rotationDegrees: Int
}
