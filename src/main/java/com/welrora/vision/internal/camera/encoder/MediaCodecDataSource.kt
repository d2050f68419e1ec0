package com.welrora.vision.internal.camera.encoder

import com.welrora.vision.internal.VideoRecorder

/**
 * The video encoder the camera streams its frames into while a scan records.
 */
internal interface MediaCodecDataSource : VideoRecorder
