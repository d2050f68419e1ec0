package com.welrora.vision.internal

import android.graphics.Rect

/**
 * An axis-aligned box in image pixels (right and bottom exclusive), used for MRZ, face and
 * detection areas alike.
 */
data class MrzBox(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    fun width(): Int = right - left

    fun height(): Int = bottom - top

    fun area(): Int = width() * height()
}

fun Rect.toRectangle(): MrzBox = MrzBox(left, top, right, bottom)

/**
 * The smallest box holding every box of the list; an empty list gives an empty box.
 */
fun List<MrzBox>.toBox(): MrzBox {
    if (isEmpty()) return MrzBox(0, 0, 0, 0)
    return MrzBox(minOf { it.left }, minOf { it.top }, maxOf { it.right }, maxOf { it.bottom })
}
