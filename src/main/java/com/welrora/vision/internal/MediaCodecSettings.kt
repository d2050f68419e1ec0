package com.welrora.vision.internal

/**
 * The video encoder's settings; the camera device's encoder takes none on this host.
 */
internal class MediaCodecSettings

/**
 * Works out the video encoder's bitrate; the camera device's encoder takes none on this host.
 */
internal class BitrateCalculator
