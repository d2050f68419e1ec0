package com.welrora.vision.internal

/**
 * Keeps the boxes last found in a frame for the debug overlay.
 */
class DebugConsumer : DebugInteractor<List<MrzBox>> {
    @Volatile
    var boxes: List<MrzBox> = emptyList()
        private set

    override fun consume(value: List<MrzBox>) {
        boxes = value
    }
}
