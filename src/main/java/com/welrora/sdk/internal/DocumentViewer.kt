package com.welrora.sdk.internal

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.VerticalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * Displays a vertical paged document viewer that supports zooming and panning for each page.
 *
 * This composable renders a list of document pages from bitmaps, enabling vertical scrolling
 * through the pages and allowing zooming and panning on individual pages. It also tracks the
 * zoom state and triggers a callback when the component is disposed.
 *
 * @param modifier [Modifier] applied to the viewer container and to the pager.
 * @param pages A list of [ImageBitmap]s representing the document pages.
 * @param onState Optional callback that receives the state map of [ZoomPageState] when the component is disposed.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DocumentViewer(
    modifier: Modifier,
    pages: List<ImageBitmap>,
    onState: ((Map<String, Any>) -> Unit)? = null,
) {
    // Kept across recompositions, so the current page survives a change to the pages list.
    val pagerState = rememberPagerState()
    // One ZoomPageState is shared by every page, so zooming any page marks the whole viewer as
    // zoomed.
    val zoomState = remember { ZoomPageState() }

    // Runs on every recomposition, so a changed page count is passed on each time.
    zoomState.setPageCount(pages.size)

    Box(modifier) {
        VerticalPager(
            count = pages.size,
            state = pagerState,
            contentPadding = PaddingValues(8.dp),
            modifier = modifier.background(Color.LightGray),
        ) { index ->
            ZoomableImagePage(
                scaleState = pagerState,
                bitmap = pages[index],
                zoomState = zoomState
            )
        }
        // A single page needs no indicator.
        if (pages.size > 1) {
            VerticalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(16.dp)
            )
        }
    }
    // Keyed on Unit, so the effect is created once and the onState seen at first composition is
    // the one called on dispose; later lambdas are ignored.
    DisposableEffect(Unit) {
        DisposeCallback(zoomState, onState)
    }
}

/**
 * Renders a single document page image with zoom and pan capabilities.
 *
 * This composable displays a page with pinch-to-zoom and drag gestures. Panning is only
 * applied when zoomed in, and pager scrolling is controlled accordingly. It also
 * updates the zoom state and handles double-tap interactions for zoom toggling.
 *
 * @param modifier Modifier for the page image.
 * @param bitmap The image bitmap of the page to display.
 * @param minScale The minimum zoom level. Defaults to 1f.
 * @param maxScale The maximum zoom level. Defaults to 3f.
 * @param scale Specifies how the image should be scaled within the available space. Defaults to [ContentScale.Fit].
 * @param scaleState The [PagerState] associated with the pager.
 * @param zoomState The [ZoomPageState] tracking zoomed state.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
private fun ZoomableImagePage(
    modifier: Modifier = Modifier,
    bitmap: ImageBitmap,
    minScale: Float = 1f,
    maxScale: Float = 3f,
    scale: ContentScale = ContentScale.Fit,
    scaleState: PagerState,
    zoomState: ZoomPageState
) {
    var currentScale by remember { mutableStateOf(minScale) }
    var currentOffsetX by remember { mutableStateOf(1f) }
    var currentOffsetY by remember { mutableStateOf(1f) }
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    // Double tap: reset to the minimum scale once past the midpoint, otherwise zoom to the maximum.
    val toggleZoom = remember(minScale, maxScale) {
        {
            // With the defaults 1 and 3 the threshold is 2: a scale of 2.5 resets to 1, a scale of
            // 1.5 jumps to 3. Zooming in keeps the current offsets.
            val threshold = minScale + (maxScale - minScale) / 2
            if (currentScale >= threshold) {
                currentScale = minScale
                currentOffsetX = 1f
                currentOffsetY = 1f
            } else {
                currentScale = maxScale
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onDoubleClick = toggleZoom,
                onClick = {}
            )
            .pointerInput(Unit) {
                val pagerState = scaleState
                forEachGesture {
                    awaitPointerEventScope {
                        awaitFirstDown()
                        do {
                            val event = awaitPointerEvent()
                            // The stored scale is not clamped here, only the drawn one, so a long
                            // pinch can push it past maxScale and a pinch back has to undo the
                            // excess first.
                            currentScale *= event.calculateZoom()
                            if (currentScale > 1) {
                                // Holds the pager's scroll and then releases it; the releasing
                                // scroll cancels the held one, as lockPagerScroll describes.
                                coroutineScope.launch { lockPagerScroll(pagerState, false) }
                                val offset = event.calculatePan()
                                currentOffsetX += offset.x
                                currentOffsetY += offset.y
                                coroutineScope.launch { lockPagerScroll(pagerState, true) }
                            } else {
                                currentScale = minScale
                                currentOffsetX = 1f
                                currentOffsetY = 1f
                                // Called on every such event without checking isZoomed, unlike
                                // updateZoomState.
                                zoomState.zoomOut()
                            }
                        } while (event.changes.any { it.pressed })
                    }
                }
            }
    ) {
        // Zero until the first layout. Float division by zero then makes coverScale Infinity, the
        // pan bounds 0, and the page is drawn untranslated.
        var containerSizePx by remember { mutableStateOf(Size.Zero) }
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = modifier
                .align(Alignment.Center)
                .onGloballyPositioned {
                    // The parent is the fillMaxSize Box, so this is the page area, not the image's
                    // own bounds.
                    containerSizePx =
                        it.parentLayoutCoordinates?.size?.toSize() ?: Size.Zero
                }
                .graphicsLayer {
                    val finalScale = max(minScale, min(maxScale, currentScale))
                    // Runs inside the layer block, which is re-run whenever currentScale changes,
                    // so the zoom state follows every drawn scale.
                    updateZoomState(zoomState, minScale, finalScale)
                    val bitmapScreenRatio = coverScale(bitmap, containerSizePx)

                    val maxHorizontalOffset = horizontalOffset(
                        bitmap,
                        finalScale,
                        containerSizePx.width,
                        bitmapScreenRatio
                    )
                    val maxVerticalOffset = verticalOffset(
                        bitmap,
                        finalScale,
                        containerSizePx.height,
                        bitmapScreenRatio
                    )

                    scaleX = finalScale
                    scaleY = finalScale
                    translationX =
                        max(-maxHorizontalOffset, min(maxHorizontalOffset, currentOffsetX))
                    translationY =
                        max(-maxVerticalOffset, min(maxVerticalOffset, currentOffsetY))
                }
                .background(Color.White),
            contentScale = scale
        )
    }
}

/**
 * Computes the ratio between the bitmap size and the container size.
 *
 * The larger of the width and height ratios is used, and the result is never below 1.
 *
 * @param bitmap The [ImageBitmap] being displayed.
 * @param containerSize The size of the container [Size].
 * @return The factor by which the bitmap is larger than the container, at least 1.
 */
private fun coverScale(bitmap: ImageBitmap, containerSize: Size): Float =
    max(
        1f,
        max(
            bitmap.width / containerSize.width,
            bitmap.height / containerSize.height
        )
    )

/**
 * Calculates the horizontal offset for panning the zoomed image.
 *
 * This value ensures the image doesn’t move outside the viewable area horizontally.
 *
 * @param bitmap The [ImageBitmap] being displayed.
 * @param bitmapScreenRatio The ratio of the bitmap size to its size on screen.
 * @param containerWidth Width of the container in pixels.
 * @param currentScale Current zoom scale applied to the image.
 * @return The maximum allowed horizontal pan offset.
 */
private fun horizontalOffset(
    bitmap: ImageBitmap,
    currentScale: Float,
    containerWidth: Float,
    bitmapScreenRatio: Float
): Float {
    // 2000 px at ratio 2 in a 1000 px container: 1000 wide, 3000 at scale 3, bound (3000 - 1000) /
    // 2 = 1000. 500 px at ratio 1: 1500 at scale 3, bound 500 - (1000 - 500) / 2 = 250, so the
    // enlarged edge stops at the container edge.
    val imageBasedWidth = bitmap.width / bitmapScreenRatio
    val scaledWidth = imageBasedWidth * currentScale
    return (scaledWidth - imageBasedWidth) / 2 -
            if (scaledWidth > containerWidth) max(0f, containerWidth - imageBasedWidth) / 2
            else 0f
}

/**
 * Calculates the vertical offset for panning the zoomed image.
 *
 * This value ensures the image doesn’t move outside the viewable area vertically.
 *
 * @param bitmap The [ImageBitmap] being displayed.
 * @param bitmapScreenRatio The ratio of the bitmap size to its size on screen.
 * @param containerHeight Height of the container in pixels.
 * @param currentScale Current zoom scale applied to the image.
 * @return The maximum allowed vertical pan offset.
 */
private fun verticalOffset(
    bitmap: ImageBitmap,
    currentScale: Float,
    containerHeight: Float,
    bitmapScreenRatio: Float
): Float {
    // Same rule as horizontalOffset applied to height: 500 px at ratio 1 in a 1000 px container at
    // scale 3 gives 500 - 250 = 250.
    val imageBasedHeight = bitmap.height / bitmapScreenRatio
    val scaledHeight = imageBasedHeight * currentScale
    return (scaledHeight - imageBasedHeight) / 2 -
            if (scaledHeight > containerHeight) max(0f, containerHeight - imageBasedHeight) / 2
            else 0f
}

/**
 * Updates the zoom state based on the current scale relative to the minimum allowed scale.
 *
 * If the image is zoomed beyond the minimum scale and not already zoomed, [ZoomPageState.zoomIn] is called.
 * If the scale returns to or below the minimum and currently zoomed, [ZoomPageState.zoomOut] is called.
 *
 * @param zoomState The state object managing zoom behavior.
 * @param minScale The minimum permitted scale.
 * @param currentScale The current scale of the image.
 */
private fun updateZoomState(zoomState: ZoomPageState, minScale: Float, currentScale: Float) {
    // Calls only on a change of state, since this runs on every layer update.
    if (currentScale > minScale && !zoomState.isZoomed) {
        zoomState.zoomIn()
    } else if (currentScale <= minScale && zoomState.isZoomed) {
        zoomState.zoomOut()
    }
}

/**
 * Holds or releases user scrolling of the [PagerState].
 *
 * Used during zooming and panning gestures to prevent the pager from scrolling unintentionally.
 * With [lock] false a scroll with [MutatePriority.PreventUserInput] is held until cancelled;
 * with [lock] true such a scroll returns at once, which cancels a held one.
 *
 * @param scaleState The [PagerState] controlling the vertical pager.
 * @param lock false to hold the scroll, true to release it.
 */
@OptIn(ExperimentalPagerApi::class)
private suspend fun lockPagerScroll(scaleState: PagerState, lock: Boolean) {
    // While held, a user drag cannot take over the pager, because PreventUserInput outranks
    // user-input priority.
    scaleState.scroll(MutatePriority.PreventUserInput) {
        // Returning at once still takes the scroll, which cancels a held one, then frees it.
        if (lock) return@scroll
        awaitCancellation()
    }
}
