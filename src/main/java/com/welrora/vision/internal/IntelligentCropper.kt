package com.welrora.vision.internal

/**
 * Widens a detected box by a margin on each side, kept inside the bounds given.
 */
class IntelligentCropper(private val margin: Float) {

    /**
     * The box grows by margin times its size on each side and is then clipped to both bounds and
     * reference.
     */
    fun performCorrection(bounds: MrzBox, reference: MrzBox, box: MrzBox): MrzBox {
        val dx = (box.width() * margin).toInt()
        val dy = (box.height() * margin).toInt()
        return MrzBox(
            maxOf(box.left - dx, bounds.left, reference.left),
            maxOf(box.top - dy, bounds.top, reference.top),
            minOf(box.right + dx, bounds.right, reference.right),
            minOf(box.bottom + dy, bounds.bottom, reference.bottom)
        )
    }
}
