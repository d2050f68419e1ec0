package com.welrora.vision.internal

import com.google.mlkit.vision.face.FaceDetector
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Runs ML Kit's face detector on a frame and gives each face's box and head turn.
 */
class FastFaceDetector(
    private val faceDetector: FaceDetector,
    private val playServices: PlayServicesAvailabilityDataSource
) {
    /**
     * Listeners run on the thread that completes the task, so the result does not wait for the
     * main looper.
     */
    suspend fun detect(frame: Frame): List<FaceDetection> =
        suspendCoroutine { continuation ->
            faceDetector.process(frame.image)
                .addOnSuccessListener(DIRECT) { faces ->
                    continuation.resume(faces.map { FaceDetection(it.boundingBox.toRectangle(), it.headEulerAngleY) })
                }
                .addOnFailureListener(DIRECT) { exception ->
                    continuation.resumeWithException(
                        if (!playServices.get()) VisionException.PlayServicesNotAvailable else exception
                    )
                }
        }

    fun close() {
        faceDetector.close()
    }

    private companion object {
        val DIRECT = Executor { it.run() }
    }
}
