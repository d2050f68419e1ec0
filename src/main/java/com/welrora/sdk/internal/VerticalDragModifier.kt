/*
 * Gives an element a vertical drag that moves it downward with the pointer and springs back to its
 * resting place on release. composed gives each element its own remembered Animatable holding the
 * offset in pixels. The pointer loop updates that value, and the trailing offset modifier reads
 * it. Dragging above the resting position is ignored.
 */
package com.welrora.sdk.internal

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.consumePositionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A simple modifier which enables a vertical drag gesture for a composable element.
 */
internal fun Modifier.enableVerticalDrag(): Modifier {
    return composed {
        // Offsets below this distance animate back to the resting position.
        val equilibriumTolerance = 10f
        // The offset starts at 0, which is the resting position.
        val animatable = remember { Animatable(0f) }

        return@composed this.pointerInput(Unit) {
            coroutineScope {
                // stop() cancels a running return animation, so a new drag continues from wherever
                // the element currently is.
                var pointerId = awaitPointerEventScope { awaitFirstDown().id }
                animatable.stop()
                while (true) {
                    awaitPointerEventScope {
                        // Only the pointer that went down is tracked, until it lifts.
                        drag(pointerId) { change ->
                            val newOffset = animatable.value + change.positionChange().y
                            launch {
                                when {
                                    newOffset < 0 -> return@launch
                                    newOffset < equilibriumTolerance -> animatable.animateTo(0f)
                                    else -> animatable.snapTo(newOffset)
                                }
                            }
                            // Consuming the movement keeps enclosing scrollables from handling the
                            // same drag.
                            change.consumePositionChange()
                        }
                    }

                    // Move the animatable back to equilibrium.
                    launch { animatable.animateTo(0f) }

                    // The loop then waits for the next press and restarts the drag from the
                    // current offset.
                    pointerId = awaitPointerEventScope { awaitFirstDown().id }
                    animatable.stop()
                }
            }
        }
            .offset { IntOffset(0, animatable.value.roundToInt()) }
    }
}
