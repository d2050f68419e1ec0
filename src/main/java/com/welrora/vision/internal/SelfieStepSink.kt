package com.welrora.vision.internal

/**
 * With several faces in the frame, only the largest one (the person closest to the camera) is
 * kept for the step.
 */
internal class SelfieStepSink : MrzExtractionStep<List<FaceDetection>, List<FaceDetection>> {
    override suspend fun process(input: List<FaceDetection>): List<FaceDetection> =
        listOfNotNull(input.maxByOrNull { it.faceBox.area() })
}
