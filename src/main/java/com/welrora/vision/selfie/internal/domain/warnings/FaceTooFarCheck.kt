/*
 * Turns face detections into FACE_TOO_FAR warnings when a face box covers under a fifth of the
 * content detection area, using the same chain of function objects as the too-close check. The
 * content area is read once per call. takeWhile limits warnings to the leading run of small faces
 * in input order.
 */
package com.welrora.vision.selfie.internal.domain.warnings

import com.welrora.vision.internal.FaceDetection
import com.welrora.vision.internal.MrzBox
import com.welrora.vision.internal.MrzExtractionStep
import com.welrora.vision.internal.ScannerDataSource
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * Checks if the detected faces are too far and returns a [SelfieScannerWarning] for each leading face
 * whose box covers less than 20% of the content detection area.
 */
internal class FaceTooFarCheck(
    var dataSource: ScannerDataSource<SelfieScannerConfig>
) : MrzExtractionStep<List<FaceDetection>, List<SelfieScannerWarning>> {
    /**
     * Ratios [0.1, 0.3, 0.05] return one warning, as the sequence stops at 0.3. A zero content
     * area gives Infinity or NaN ratios, and neither passes the check.
     */
    override suspend fun process(input: List<FaceDetection>): List<SelfieScannerWarning> {
        val contentArea = dataSource.contentDetectionArea()

        return input.asSequence()
            .map(FaceTooFarFaceBoxMapper.instance)
            .map(FaceTooFarAreaPairMapper(contentArea))
            .map(FaceTooFarAreaRatioMapper.instance)
            .takeWhile(FaceTooFarRatioThreshold.instance)
            .map(FaceTooFarWarningMapper.instance)
            .toList()
    }

    class FaceTooFarFaceBoxMapper private constructor() : (FaceDetection) -> MrzBox {
        companion object { internal val instance = FaceTooFarFaceBoxMapper() }
        override fun invoke(data: FaceDetection) = data.faceBox
    }

    class FaceTooFarAreaPairMapper(private val contentArea: MrzBox) : (MrzBox) -> Pair<Int, Int> {
        override fun invoke(input: MrzBox): Pair<Int, Int> =
            Pair(input.area(), contentArea.area())
    }

    class FaceTooFarAreaRatioMapper private constructor() : (Pair<Int, Int>) -> Float {
        companion object { internal val instance = FaceTooFarAreaRatioMapper() }
        override fun invoke(input: Pair<Int, Int>): Float =
            input.first / input.second.toFloat()
    }

    class FaceTooFarRatioThreshold private constructor() : (Float) -> Boolean {
        companion object { internal val instance = FaceTooFarRatioThreshold() }
        /**
         * Widened to Double, 0.2f is slightly above 0.2, so a face of exactly 2000 in 10000 gets
         * no warning, while 1500/10000 = 0.15 does.
         */
        override fun invoke(input: Float) = input < 0.2
    }

    class FaceTooFarWarningMapper private constructor() : (Float) -> SelfieScannerWarning {
        companion object { internal val instance = FaceTooFarWarningMapper() }
        /**
         * The ratio is ignored, so each face that passed the threshold produces one identical
         * warning.
         */
        override fun invoke(input: Float) = SelfieScannerWarning.FACE_TOO_FAR
    }
}
