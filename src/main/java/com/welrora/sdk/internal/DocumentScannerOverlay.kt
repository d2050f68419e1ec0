/*
 * Renders a document scanner overlay in Compose. It switches between a live scanning view and a
 * result review screen, depending on the ScanningState it receives. The live view stacks three
 * parts inside a punch hole wrapper: a header with title and instructions, a body with the mask or
 * a one-shot hint animation, and a footer whose content depends on the active mode. Mask positions
 * reported by the body pass through a remembered filter that stores the last rectangle, and that
 * stored rectangle decides where the hole is drawn.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welrora.sdk.R

@Composable
internal fun DocumentScannerOverlayScreen(
    state: ScanningState,
    onRectChanged: (rect: Rect) -> Unit = {},
    onClose: () -> Unit = {},
    onFooterAction: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onPositiveClick: () -> Unit = {},
    onFloatChanged: (Float) -> Unit = {}
) {
    // Using the when as an expression, through the trailing exhaustive, makes the compiler require
    // a branch for every ScanningState subtype. The result screen is always given an unrotated
    // image.
    when (state) {
        is ScanningState.ActiveState -> ScannerScreen(state, onRectChanged, onClose, onFooterAction, onFloatChanged)
        is ScanningState.ResultState -> VisionScannerResultScreen(
            title = state.title.asComposableString(),
            image = state.image,
            isRotatedImage = false,
            checkpointOne = state.checkpointOne.asComposableString(),
            checkpointTwo = state.checkpointTwo.asComposableString(),
            checkpointThree = state.checkpointThree.asComposableString(),
            negativeButtonText = state.negativeButtonText.asComposableString(),
            positiveButtonText = state.positiveButtonText.asComposableString(),
            onDeclineButtonClicked = onNegativeClick,
            onConfirmButtonClicked = onPositiveClick
        )
    }.exhaustive
}

@Composable
private fun ScannerScreen(state: ScanningState.ActiveState, onRectChanged: (rect: Rect) -> Unit = {}, onClose: () -> Unit = {}, onFooterAction: () -> Unit = {}, onFloatChanged: (Float) -> Unit = {}) {

    // Holds the last mask rectangle across recompositions and starts at Rect.Zero. Because of that
    // start value, a first report that is itself Rect.Zero is treated as no change and is never
    // forwarded.
    val lastState = remember { mutableStateOf(Rect.Zero) }

    // Remembered with lastState and onRectChanged as keys, so the same lambda is reused until the
    // caller's callback changes. Repeated reports of an identical rectangle reach onRectChanged
    // only once; for example, the same rect reported three times in a row forwards once.
    val onPositionChanged: (Rect) -> Unit = remember(lastState, onRectChanged) {
        { position: Rect ->
            if (lastState.value != position) {
                onRectChanged(position)
                // The parent is notified before the new value is stored. Writing the state
                // recomposes this screen, which moves the hole to the new rectangle.
                lastState.value = position
            }
        }
    }

    // No punch hole while the hint animation plays or in clear mode
    val rect = when {
        state.hintAnimationId != null || state.isClearMode -> Rect.Zero
        else -> lastState.value
    }

    showPunchhole(
        backgroundColor = OrcaTheme.colors.scannerOverlay,
        rect = rect,
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            ScannerContainer(
                isClearMode = state.isClearMode,
                modifier = Modifier.fillMaxSize(),
                header = { Header(state) },
                body = { Body(state, onPositionChanged, onFloatChanged) },
                footer = {
                    Footer(
                        state = state,
                        onClick = onFooterAction
                    )
                },
                onClose = onClose
            )
        }
    }
}

@Composable
private fun Title(state: ScanningState.ActiveState) {
    // The title's 16dp vertical padding comes on top of the 16dp spacer that Header places after
    // it.
    ScannerTitle(
        modifier = Modifier
            .padding(vertical = 16.dp),
        title = state.title.asComposableString()
    )
}

@Composable
private fun Description(text: String) {
    // Long instructions are cut to two centred lines and end with an ellipsis rather than pushing
    // the body down.
    Text(
        modifier = Modifier
            .withTag("descriptionView")
            .fillMaxWidth()
            .wrapContentHeight(),
        text = text,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = OrcaTheme.typography.scannerInstructionText
    )
}

@Composable
private fun Header(state: ScanningState.ActiveState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = OrcaTheme.layouts.viewMargins),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(48.dp))

        Title(state)
        Spacer(modifier = Modifier.height(16.dp))

        // A non-null warning replaces the normal description instead of being shown beside it.
        Description((state.warning ?: state.description).asComposableString())
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun Body(state: ScanningState.ActiveState, onRectChanged: (rect: Rect) -> Unit, onFloatChanged: (Float) -> Unit) {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Only states with a mask draw one. While a hint animation plays, the mask gets alpha 0,
        // so it stays composed and laid out but is invisible.
        state.mask?.let { mask ->
            VisionScannerMask(
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(if (state.hintAnimationId != null) 0f else 1f)
                    .padding(horizontal = 16.dp),
                state = mask,
                onMaskPositionUpdated = onRectChanged
            )
        }

        state.hintAnimationId?.let {
            // Plays the hint once and reports its progress through onFloatChanged.
            ThemedLottieAnimation(
                modifier = Modifier.fillMaxWidth(),
                iterations = 1,
                rawRes = it,
                onProgressChanged = onFloatChanged,
                scale = when (state.mask?.orientation) {
                    Orientation.PORTRAIT -> ContentScale.FillHeight
                    Orientation.LANDSCAPE, null -> ContentScale.FillWidth
                }
            )
        }
    }
}


@Composable
private fun Footer(
    state: ScanningState.ActiveState,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = OrcaTheme.layouts.viewMargins),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))


        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (state) {
                is ScanningState.ActiveState.ScanningMode -> {
                    // Reserves the same vertical space as the manual button row, 110dp minus
                    // InputDimens.size, but shows no button.
                    Spacer(modifier = Modifier.height(110.dp - InputDimens.size))
                }
                is ScanningState.ActiveState.ManualMode -> {
                    // The let returns Unit, which is not null, so run executes only when
                    // hintAnimationId is null. While a hint plays, neither the spacer nor the
                    // snapshot button is shown.
                    state.hintAnimationId?.let { return@let } ?: run {
                        Spacer(modifier = Modifier.height(110.dp - InputDimens.size))
                        ScannerPrimaryButton(text = state.buttonText.asComposableString(), isEnabled = state.isTakeSnapshotEnabled, onClick = { onClick() })
                    }
                }
                is ScanningState.ActiveState.SuccessMode -> {
                    // Success mode replaces the button area with a 72dp checkmark followed by a
                    // 38dp gap.
                    Image(painter = painterResource(R.drawable.ic_scanner_success_checkmark), contentDescription = null, modifier = Modifier.size(72.dp))
                    Spacer(Modifier.height(38.dp))
                }
            }.exhaustive

            // The pair's first value is treated as the current step index and the second as the
            // step count. With no progress, no bar is drawn.
            state.progress?.let { progress ->
                StepsProgress(progress.first, progress.second)
            }

            Spacer(modifier = Modifier.height(22.dp))
        }
    }
}

@Composable
private fun StepsProgress(progress: Int, total: Int) {
    Row(
        modifier = Modifier
            .height(InputDimens.size)
            .fillMaxWidth(0.7f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Each index below progress counts as done, the index equal to progress is active, and
        // later indices are upcoming. For example, progress 1 of 3 gives PROCESSED, ACTIVE,
        // UPCOMING. If progress is at least total, every segment is processed, and a total of 0
        // draws nothing.
        for (i in 0 until total) {
            StepsProgressItem(
                if (i < progress) {
                    TaskStatus.PROCESSED
                } else if (i == progress) {
                    TaskStatus.ACTIVE
                } else {
                    TaskStatus.UPCOMING
                }
            )
        }
    }
}

@Composable
private fun RowScope.StepsProgressItem(status: TaskStatus) {
    // The active segment uses the theme's progress colour. Finished segments are solid white and
    // upcoming ones half-transparent white.
    val backgroundColor = when (status) {
        TaskStatus.ACTIVE -> OrcaTheme.colors.scanner.progressColor
        TaskStatus.PROCESSED -> Color.White
        TaskStatus.UPCOMING -> Color.White.copy(alpha = 0.5f)
    }

    // An empty Surface serves as a bar segment. Weight 1 splits the row's width equally among all
    // segments. The active bar is 4dp tall and the others 2dp, all centred vertically in the row
    // of height InputDimens.size.
    Surface(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .height(if (status == TaskStatus.ACTIVE) 4.dp else 2.dp)
            .align(Alignment.CenterVertically)
            .weight(1f),
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        elevation = 0.dp
    ) {}
}
