/*
 * Turns a list of face detections into FACE_TOO_CLOSE warnings by comparing each face box's area
 * with the content detection area. process reads that area once per call. It then pushes the faces
 * lazily through function objects that extract the box, pair the two areas, divide them, test the
 * threshold and emit the warning. Because the threshold is applied with takeWhile, only the
 * unbroken run of qualifying faces at the start of the list produces warnings.
 */
package com.welrora.vision.selfie.internal.domain.warnings

import com.welrora.vision.internal.FaceDetection
import com.welrora.vision.internal.MrzBox
import com.welrora.vision.internal.MrzExtractionStep
import com.welrora.vision.internal.ScannerDataSource
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * Checks if the detected faces are too close and returns a [SelfieScannerWarning] for each leading face
 * whose box covers more than 60% of the content detection area.
 */
internal class FaceTooCloseCheck(
    var dataSource: ScannerDataSource<SelfieScannerConfig>
) : MrzExtractionStep<List<FaceDetection>, List<SelfieScannerWarning>> {
    /**
     * Input order matters: faces covering [0.7, 0.5, 0.9] of the content area yield one warning,
     * as the sequence stops at 0.5; an empty list yields an empty list.
     */
    override suspend fun process(input: List<FaceDetection>): List<SelfieScannerWarning> {
        val contentArea = dataSource.contentDetectionArea()

        return input.asSequence()
            .map(FaceTooCloseFaceBoxMapper.instance)
            .map(FaceTooCloseAreaPairMapper(contentArea))
            .map(FaceTooCloseAreaRatioMapper.instance)
            .takeWhile(FaceTooCloseRatioThreshold.instance)
            .map(FaceTooCloseWarningMapper.instance)
            .toList()
    }

    class FaceTooCloseFaceBoxMapper private constructor() : (FaceDetection) -> MrzBox {
        companion object { internal val instance = FaceTooCloseFaceBoxMapper() }
        override fun invoke(it: FaceDetection): MrzBox = it.faceBox
    }

    class FaceTooCloseAreaPairMapper(private val contentArea: MrzBox) : (MrzBox) -> Pair<Int, Int> {
        override fun invoke(it: MrzBox): Pair<Int, Int> =
            Pair(it.area(), contentArea.area())
    }

    class FaceTooCloseAreaRatioMapper private constructor() : (Pair<Int, Int>) -> Float {
        companion object { internal val instance = FaceTooCloseAreaRatioMapper() }
        /**
         * Int divided by Float gives a Float, e.g. 7000 / 10000f = 0.7; a zero content area yields
         * Infinity, or NaN when the face area is also zero.
         */
        override fun invoke(it: Pair<Int, Int>): Float = it.first / it.second.toFloat()
    }

    class FaceTooCloseRatioThreshold private constructor() : (Float) -> Boolean {
        companion object { internal val instance = FaceTooCloseRatioThreshold() }
        /**
         * The Float is widened to Double, so 6000/10000 (0.6f, slightly above 0.6 as a Double)
         * counts as too close; NaN never passes.
         */
        override fun invoke(it: Float) = it > 0.6
    }

    class FaceTooCloseWarningMapper private constructor() : (Float) -> SelfieScannerWarning {
        companion object { internal val instance = FaceTooCloseWarningMapper() }
        override fun invoke(it: Float) = SelfieScannerWarning.FACE_TOO_CLOSE
    }
}
