package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * The selfie step's warnings checker: no face at all gives FACE_NOT_DETECTED, a face reaching out
 * of the content detection area gives FACE_NOT_IN_FRAME. Input is the faces found and that area.
 */
class SelfieFrameSource : MrzExtractionStep<Pair<List<FaceDetection>, MrzBox>, List<SelfieScannerWarning>> {
    override suspend fun process(input: Pair<List<FaceDetection>, MrzBox>): List<SelfieScannerWarning> {
        val (faces, area) = input
        if (faces.isEmpty()) return listOf(SelfieScannerWarning.FACE_NOT_DETECTED)
        return faces.filterNot { area.contains(it.faceBox) }.map { SelfieScannerWarning.FACE_NOT_IN_FRAME }
    }

    private fun MrzBox.contains(box: MrzBox): Boolean =
        box.left >= left && box.top >= top && box.right <= right && box.bottom <= bottom
}
