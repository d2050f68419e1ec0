package com.welrora.vision.internal

/**
 * Gives, in image coordinates, the area where content is looked for.
 */
interface DetectionAreaProvider {
    fun contentDetectionArea(): MrzBox
}
