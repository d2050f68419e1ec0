/*
 * Adapts a DocumentScannerDataSource to the generic ScannerDataSource interface. The start flag
 * and config pass straight through, and the detection rectangle is converted from screen to image
 * coordinates with an inverted matrix.
 */
package com.welrora.vision.document

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toComposeRect
import com.welrora.vision.internal.MrzBox
import com.welrora.vision.internal.ScannerDataSource
import com.welrora.vision.internal.toRectangle

internal class DocumentScannerConfigProvider(
    private val dataSource: DocumentScannerDataSource,
    private val imageToScreenCoordsMatrixFactory: () -> Matrix,
) : ScannerDataSource<DocumentScannerConfig> {
    // Maps the on-screen detection area back into image coordinates.
    override fun contentDetectionArea(): MrzBox = imageToScreenCoordsMatrixFactory().let { matrix ->
        val saveValue = matrix.values.clone()
        val inverseMatrix = Matrix(saveValue)
        inverseMatrix.invert()

        // The Android rect is turned into a Compose Rect so the matrix can map it, then turned
        // back before it becomes an MrzBox.
        dataSource.documentDetectionArea
            .toComposeRect()
            .let(inverseMatrix::map)
            .toAndroidRect()
            .toRectangle()
    }

    /**
     * Read from the data source on every access, not cached.
     */
    override val shouldStartAutomatically: Boolean
        get() = dataSource.shouldStartAutomatically

    override fun config(): DocumentScannerConfig = dataSource.config
}
