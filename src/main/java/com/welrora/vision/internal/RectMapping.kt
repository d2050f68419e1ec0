package com.welrora.vision.internal

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

/**
 * The matrix that scales source to cover target, keeping its aspect ratio, centred on target.
 */
internal fun centerCropMatrix(source: Rect, target: Rect): Matrix {
    val scale = maxOf(
        target.width().toFloat() / source.width(),
        target.height().toFloat() / source.height()
    )
    return Matrix().apply {
        setScale(scale, scale)
        postTranslate(
            target.exactCenterX() - source.width() * scale / 2f,
            target.exactCenterY() - source.height() * scale / 2f
        )
    }
}

/**
 * Where source lands on target when scaled to cover it; it may reach past target's edges.
 */
internal fun centerCrop(source: Rect, target: Rect): Rect = copyAndMapRect(centerCropMatrix(source, target), source)

/**
 * Maps rect through matrix into a new rect, rounded outwards to whole pixels.
 */
internal fun copyAndMapRect(matrix: Matrix, rect: Rect): Rect {
    val mapped = RectF(rect)
    matrix.mapRect(mapped)
    return Rect().also { mapped.roundOut(it) }
}
