/*
 * Answers the scanner's configuration queries from the host data source, computing the detection
 * area again on each call from the current image-to-screen matrix.
 */
package com.welrora.vision.selfie.internal

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toComposeRect
import com.welrora.vision.internal.MrzBox
import com.welrora.vision.internal.ScannerDataSource
import com.welrora.vision.internal.toRectangle
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerDataSource

/**
 * The selfie counterpart of DocumentScannerConfigProvider: the host's on-screen face area mapped
 * back into image coordinates. The selfie scanner always starts on its own.
 */
internal class SelfieScannerConfigProvider(
    private val dataSource: SelfieScannerDataSource,
    private val imageToScreenCoordsMatrixFactory: () -> Matrix,
) : ScannerDataSource<SelfieScannerConfig> {
    override fun contentDetectionArea(): MrzBox {
        // The values are cloned because invert works in place; without the clone the factory's own
        // array would be inverted and later mappings would run backwards.
        val inverseMatrix = Matrix(imageToScreenCoordsMatrixFactory().values.clone())
        inverseMatrix.invert()
        // Screen rectangle, through the inverse matrix, to an image rectangle, then to the
        // scanner's box type.
        return dataSource.faceDetectionArea
            .toComposeRect()
            .let(inverseMatrix::map)
            .toAndroidRect()
            .toRectangle()
    }

    override val shouldStartAutomatically: Boolean
        get() = true

    override fun config(): SelfieScannerConfig = dataSource.config
}
