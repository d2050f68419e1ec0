package com.welrora.vision.internal

/**
 * One face found in a frame: its box in image pixels and the head's turn to the side in degrees
 * (positive to the face's left, as ML Kit's Euler Y angle).
 */
data class FaceDetection(
    val faceBox: MrzBox,
    val headEulerAngleY: Float
)
