/*
 * Draws an outlined circle at the centre of the draw scope. As a DrawScope function object, it can
 * be passed straight to Canvas as onDraw.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class CircleStrokeDrawer(
    private val color: Color,
    private val radius: Float,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        scope.draw()
    }

    private fun DrawScope.draw() {
        // The radius reaches the middle of the stroke, so half the width lies outside it.
        drawCircle(
            color = color,
            radius = radius,
            style = Stroke(
                width = strokeWidth
            )
        )
    }
}
