/*
 * Shows a captured bitmap with a title, three bulleted checkpoint lines, and two full-width
 * buttons that call the confirm and decline callbacks. The screen puts the image and checkpoints
 * in a weighted upper column and the buttons in a bottom column. Checkpoints keeps one font size
 * shared by every line. Each line's layout callback lowers that size by one sp while the line
 * overflows, and no line is drawn until every line has reported that it fits. Both buttons go
 * through ResultScreenButton and differ only in their test tag and their theme color set.
 */
package com.welrora.sdk.internal

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VisionScannerResultScreen(
    title: String,
    image: Bitmap,
    isRotatedImage: Boolean = false,
    checkpointOne: String,
    checkpointTwo: String,
    checkpointThree: String,
    negativeButtonText: String,
    positiveButtonText: String,
    onDeclineButtonClicked: () -> Unit = {},
    onConfirmButtonClicked: () -> Unit = {},
) {
    // Theme margin used for both the left and right padding of the whole screen.
    val horizontalPadding = OrcaTheme.layouts.viewMargins

    // Setting testTagsAsResourceId here makes the test tags of every descendant visible as
    // resource IDs to UI automation tools.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .background(OrcaTheme.colors.scanner.confirmation.backgroundColor)
            .statusBarsPadding()
            .padding(start = horizontalPadding, top = 40.dp, end = horizontalPadding, bottom = 72.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives this column all the height the unweighted button column leaves over,
        // which keeps the buttons at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // Inside this column, weighted children are measured after unweighted ones. The
            // checkpoints and spacers therefore get their height first, and the image gets
            // whatever height is left.
            ImagePreview(image = image, isRotatedImage = isRotatedImage)
            Spacer(modifier = Modifier.height(32.dp))

            // List order sets the tags, so checkpointOne becomes listItem0 and checkpointThree
            // becomes listItem2.
            Checkpoints(title, listOf(checkpointOne, checkpointTwo, checkpointThree))
            Spacer(modifier = Modifier.height(16.dp))
        }

        Column {
            PositiveButton(positiveButtonText, onButtonClick = onConfirmButtonClicked)
            Spacer(modifier = Modifier.height(8.dp))
            NegativeButton(negativeButtonText, onButtonClick = onDeclineButtonClicked)
        }
    }
}

@Composable
private fun ColumnScope.ImagePreview(image: Bitmap, isRotatedImage: Boolean) {
    // fill = false lets the box be shorter than the remaining height when the fitted image needs
    // less.
    Box(modifier = Modifier.weight(1f, fill = false).align(Alignment.CenterHorizontally)) {
        val imageModifier = Modifier
            .clip(RoundedCornerShape(OrcaTheme.layouts.cornerRadius))
            .let {
                // When isRotatedImage is true, the image is mirrored left to right around its
                // center by an x scale of -1. It is not turned. The rounded clip is symmetric, so
                // the mirroring leaves the corners unchanged.
                if (isRotatedImage) {
                    it.scale(-1f, 1f)
                } else it
            }

        // A null contentDescription marks the image as decorative for accessibility.
        // ContentScale.Fit keeps its aspect ratio inside the box.
        Image(
            bitmap = image.asImageBitmap(),
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun Checkpoints(title: String, checkpoints: List<String>) {
    Column {
        val titleStyle = OrcaTheme.typography.confirmationScreenTitle

        // The title is always white and sits 24dp above the first checkpoint.
        Text(
            text = title,
            modifier = Modifier.withTag("titleView")
                .padding(bottom = 24.dp),
            color = Color.White,
            style = titleStyle,
        )

        val checkpointStyle = OrcaTheme.typography.confirmationScreenCheckpoints
        // The font size is stored as a plain sp Float so it can be decremented. It starts at the
        // theme size and is only ever lowered, so it never grows back while this composition
        // lives.
        var fontSize by remember { mutableStateOf(checkpointStyle.fontSize.value) }
        // Rebuilt when the checkpoints, style or font size change, so after each shrink all flags
        // start false again and every checkpoint is measured afresh at the new size. Indexes match
        // the checkpoints list.
        val checkpointResized = remember(checkpoints, checkpointStyle, fontSize) {
            checkpoints.map { false }.toMutableList()
        }

        // Every checkpoint gets the same fontSize, so one long line shrinks all of them.
        checkpoints.forEachIndexed { index, text ->
            Checkpoint(
                modifier = Modifier
                    .withTag("listItem$index")
                    .drawWithContent {
                        // draw only once every checkpoint fits on its line
                        if (checkpointResized.all { it }) {
                            drawContent()
                        }
                    },
                text = text,
                style = checkpointStyle,
                fontSize = fontSize.sp,
                onTextLayout = {
                    // shrink the shared font size until this checkpoint no longer overflows
                    if ((it.didOverflowHeight || it.didOverflowWidth) && !checkpointResized[index]) {
                        // Writing this state triggers recomposition at the smaller size and
                        // rebuilds checkpointResized. For example, a 16sp style where one line
                        // overflows at 16 and at 15 ends at 14sp. A line that has already reported
                        // fitting at the current size cannot lower the size further.
                        fontSize--
                    } else {
                        // A line that fits marks its own index. Drawing starts once all indexes
                        // are true.
                        checkpointResized[index] = true
                    }
                },
            )
        }
    }
}

@Composable
private fun Checkpoint(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    fontSize: TextUnit,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    // maxLines = 1 turns a too-long checkpoint into a reported overflow, which is what the
    // shrinking in Checkpoints relies on. Only the bullet takes listBulletsColor. The rest of the
    // line uses titleColor.
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(color = OrcaTheme.colors.scanner.confirmation.listBulletsColor),
            ) {
                append("• ")
            }
            append(text)
        },
        modifier = modifier
            .padding(bottom = 4.dp),
        color = OrcaTheme.colors.scanner.confirmation.titleColor,
        fontSize = fontSize,
        textAlign = TextAlign.Left,
        maxLines = 1,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * The disabled background matches the enabled one, and disabled text is drawn at half alpha. Both
 * callers in this file leave enabled at true.
 */
@Composable
private fun PositiveButton(text: String, enabled: Boolean = true, onButtonClick: () -> Unit) {
    ResultScreenButton(
        modifier = Modifier.withTag("primaryButton"),
        text = text,
        enabled = enabled,
        colors = OrcaTheme.colors.buttons.scannerPrimary.let {
            ButtonDefaults.buttonColors(
                backgroundColor = it.backgroundColor,
                contentColor = it.textColor,
                disabledBackgroundColor = it.backgroundColor,
                disabledContentColor = it.textColor.copy(alpha = 0.5f),
            )
        },
        textColor = OrcaTheme.colors.buttons.scannerPrimary.textColor,
        onClick = onButtonClick,
    )
}

/**
 * Same as PositiveButton but tagged secondaryButton and colored from scannerSecondary.
 */
@Composable
private fun NegativeButton(text: String, enabled: Boolean = true, onButtonClick: () -> Unit) {
    ResultScreenButton(
        modifier = Modifier.withTag("secondaryButton"),
        text = text,
        enabled = enabled,
        colors = OrcaTheme.colors.buttons.scannerSecondary.let {
            ButtonDefaults.buttonColors(
                backgroundColor = it.backgroundColor,
                contentColor = it.textColor,
                disabledBackgroundColor = it.backgroundColor,
                disabledContentColor = it.textColor.copy(alpha = 0.5f),
            )
        },
        textColor = OrcaTheme.colors.buttons.scannerSecondary.textColor,
        onClick = onButtonClick,
    )
}

@Composable
private fun ResultScreenButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors,
    textColor: Color,
    onClick: () -> Unit,
) {
    // Button height comes from InputDimens.size and also sets the corner radius limit below.
    val buttonHeight = InputDimens.size
    // For example, a 48dp height and a 30dp theme radius give 24dp. maxOf also keeps a negative
    // theme radius at 0dp.
    val buttonShape = RoundedCornerShape(
        maxOf(0.dp, minOf(OrcaTheme.layouts.primaryButtonCornerRadius, buttonHeight / 2)),
    ) // radius capped at half the height, so at most a pill shape

    // Both buttons take their border color from the scannerSecondary set, whatever colors the
    // caller passes.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(buttonHeight),
        enabled = enabled,
        shape = buttonShape,
        border = BorderStroke(
            OrcaTheme.layouts.borderWidth,
            color = OrcaTheme.colors.buttons.scannerSecondary.borderColor,
        ),
        colors = colors,
    ) {
        // Label text stays on one line and ends in an ellipsis when it is too wide. Unlike the
        // checkpoints, it is never shrunk.
        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = OrcaTheme.typography.primaryButton,
        )
    }
}
