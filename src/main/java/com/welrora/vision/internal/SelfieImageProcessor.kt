package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import kotlin.math.abs

/**
 * The head pose each step asks for: the selfie wants the face straight (FACE_YAW_TOO_BIG
 * otherwise), a head turn wants the head turned at least TURN_DEGREES to that side. Null while a
 * turn is not reached yet.
 */
internal class SelfieImageProcessor : MrzExtractionStep<Pair<SelfieScannerStep, FaceDetection>, List<SelfieScannerWarning>?> {
    override suspend fun process(input: Pair<SelfieScannerStep, FaceDetection>): List<SelfieScannerWarning>? {
        val (step, face) = input
        // A positive angle is a turn to the face's left, which is the user's left.
        return when (step) {
            SelfieScannerStep.SELFIE ->
                if (abs(face.headEulerAngleY) > MAX_STRAIGHT_DEGREES) listOf(SelfieScannerWarning.FACE_YAW_TOO_BIG) else emptyList()
            SelfieScannerStep.TURN_HEAD_RIGHT -> if (face.headEulerAngleY <= -TURN_DEGREES) emptyList() else null
            SelfieScannerStep.TURN_HEAD_LEFT -> if (face.headEulerAngleY >= TURN_DEGREES) emptyList() else null
        }
    }

    private companion object {
        const val MAX_STRAIGHT_DEGREES = 12f
        const val TURN_DEGREES = 20f
    }
}
