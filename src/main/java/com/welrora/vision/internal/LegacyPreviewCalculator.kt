/*
 * Computes the rectangles and the matrix that relate the recognition image to the view on screen,
 * for the older preview path. setupTransformations reads sizes and orientation from VisionInfo,
 * fills the rectangles and replaces the matrix. Callers should read the fields only after it has
 * run with the view's measured size.
 */
package com.welrora.vision.internal

import android.graphics.Matrix
import android.graphics.Rect

@Deprecated("Should be removed when migration to Vision View Composable is done")
internal class LegacyPreviewCalculator(
  private val visionInfoProvider: VisionInfo
) {
  /**
   * Starts as an identity matrix and is replaced, not changed in place, on each
   * setupTransformations call, so a reference taken earlier keeps the old values;
   * previewHolderScreenRect behaves the same way.
   */
  internal var recognitionToScreenCoordsMatrixAndTranslation = Matrix()
  internal val screenRect = Rect()
  internal val cameraPreviewRect = Rect()
  internal var previewHolderScreenRect = Rect()

  private val recognitionRect = Rect()

  fun setupTransformations(measuredWidth: Int, measuredHeight: Int) {
    val imageReaderSize = visionInfoProvider.imageReaderSize
    val previewSize = visionInfoProvider.previewSize

    val isPortrait = visionInfoProvider.isPortrait
    screenRect.set(0, 0, measuredWidth, measuredHeight)

    // Outside portrait the two sizes are swapped, so a 1920x1080 preview size gives a 1080x1920
    // rectangle.
    cameraPreviewRect.set(
      0, 0,
      if (isPortrait) previewSize.width else previewSize.height,
      if (isPortrait) previewSize.height else previewSize.width
    )

    recognitionRect.set(
      0, 0,
      if (isPortrait) imageReaderSize.width else imageReaderSize.height,
      if (isPortrait) imageReaderSize.height else imageReaderSize.width
    )

    previewHolderScreenRect = centerCrop(recognitionRect, screenRect)
    recognitionToScreenCoordsMatrixAndTranslation = centerCropMatrix(recognitionRect, screenRect)
    logVerbose("screenRect: $screenRect")
    logVerbose("previewHolderScreenRect: $previewHolderScreenRect")
    logVerbose("cameraPreviewRect: $cameraPreviewRect")
    logVerbose("recognitionRect: $recognitionRect")
    logVerbose("recognitionToScreenCoordsMatrixAndTranslation: $recognitionToScreenCoordsMatrixAndTranslation")
  }

  // Builds a log tag of at most 23 characters; the message itself is not written anywhere.
  private fun logVerbose(message: String) {
    val type = LegacyPreviewCalculator::class.java
    val tag = if (type.isAnonymousClass) {
      type.name.let { if (it.length > 23) it.substring(it.length - 23, it.length) else it }
    } else {
      type.simpleName.let { if (it.length > 23) it.substring(0, 23) else it }
    }
  }
}
