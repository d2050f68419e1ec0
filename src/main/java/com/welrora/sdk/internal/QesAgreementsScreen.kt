/*
 * Renders the QES agreements step: a header, a bordered box that shows either a looping loader or
 * a scrollable list of documents to sign, and a footer with an agreement checkbox whose
 * legal-document titles are tappable links, followed by primary and secondary buttons. The screen
 * keeps no state of its own: it draws everything from ScreenState2 and turns each user interaction
 * into a QesAction passed to onEventSent. Outcomes from the optional events flow are collected,
 * and only Completion outcomes are forwarded to onNavigationRequested. While the agreements loader
 * is set, both the document list and the checkbox are hidden.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.welrora.sdk.R
import kotlinx.coroutines.flow.Flow

@Composable
internal fun QesAgreementsScreen(
    state: ScreenState2,
    events: Flow<Outcome>?,
    onEventSent: (QesAction) -> Unit,
    onNavigationRequested: (Outcome.Completion) -> Unit,
) {
    // Keyed on Unit, so collection starts once and lasts while the screen stays in composition; a
    // null flow means nothing is collected, and outcomes other than Completion are ignored.
    LaunchedEffect(Unit) {
        events?.collectFlow { event ->
            if (event is Outcome.Completion) {
                onNavigationRequested(event)
            }
        }
    }

    // System back sends FooterAction, the same action as the secondary button, so both exits reach
    // one handler.
    BackHandler { onEventSent(QesAction.FooterAction) }

    // The footer is placed after the box inside the scaffold content, so it is laid out below the
    // documents.
    OrcaScaffold(header = { Header(state = state) }) {
        DocumentsToReview(state = state, onEventSent = onEventSent)
        Footer(state = state, onEventSent = onEventSent)
    }

    // Keyed on Unit, so AgreementsShownAction is sent once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        onEventSent(QesAction.AgreementsShownAction)
    }
}

@Composable
private fun DocumentsToReview(
    state: ScreenState2,
    onEventSent: (QesAction) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(OrcaTheme.layouts.cornerRadius),
        color = OrcaTheme.colors.box.backgroundColor,
        border = BorderStroke(
            width = 1.dp,
            color = OrcaTheme.colors.box.borderColor,
        )
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A non-null loader replaces the agreements list, and Footer checks the same field to
            // hide the checkbox, so the two stay in step.
            val loader = state.agreements.loader

            if (loader != null) {
                LoaderState(loader = loader)
            } else {
                Agreements(
                    agreements = state.agreements,
                    onDocumentClick = { document -> onEventSent(QesAction.DocumentClickAction(document)) },
                )
            }
        }
    }
}


@Composable
private fun Header(
    state: ScreenState2,
) {
    Text(
        text = state.title.asComposableString(),
        color = OrcaTheme.colors.screen.titleColor,
        style = OrcaTheme.typography.screenTitle,
    )
    Text(
        text = state.description.asComposableString(),
        color = OrcaTheme.colors.screen.messageColor,
        style = OrcaTheme.typography.screenMessage,
    )
    Spacer(modifier = Modifier.height(32.dp))
}

@Composable
private fun AgreementsCheckBox(
    agreements: ScreenState2.Agreements,
    onAnnotationClick: (ScreenState2.Agreements.Document2) -> Unit,
    onCheckedChange: () -> Unit,
) {
    val legalDocuments = agreements.legalDocuments
    // The label variant depends on the legal document count: 0 gives plain text with no links, 1
    // gives a single link, and 2 or more give a list (e.g. titles A, B, C become "A,B" and "C").
    val text = when (legalDocuments.size) {
        0 -> { getTextForZeroLegalDocuments() }
        1 -> { getTextForSingleLegalDocument(legalDocuments.first()) }
        else -> { getTextForMultipleLegalDocuments(legalDocuments) }
    }

    OrcaCheckBox(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        checked = agreements.checkBoxSelected,
        enabled = agreements.checkboxEnabled,
        onCheckBoxStateChanged = { onCheckedChange() },
        content = {
            OrcaCheckBoxLabel(text = text) { offset ->
                // Links only react while the checkbox is enabled
                if (agreements.checkboxEnabled) {
                    // The offset is the tapped character, and the URL annotation covering it
                    // yields a title. Only a legal document whose title equals that title is sent,
                    // and with duplicate titles the first match wins.
                    val annotation = text.getStringAnnotations("URL", offset, offset).firstOrNull()?.item
                    val document = legalDocuments.find { it.title == annotation }
                    document?.let(onAnnotationClick)
                }
            }
        },
    )
}

@Composable
private fun LoaderState(
    loader: ScreenState2.Agreements.LoaderState,
) {
    // Equal 104dp spacers above and below keep the loader block at a fixed height. Int.MAX_VALUE
    // iterations make the animation loop for as long as it is shown.
    Spacer(modifier = Modifier.height(104.dp))
    ThemedLottieAnimation(
        modifier = Modifier
            .fillMaxWidth()
            .size(64.dp),
        primaryColor = OrcaTheme.colors.primary,
        iterations = Int.MAX_VALUE,
        rawRes = loader.lottieResId,
    )
    Spacer(modifier = Modifier.height(20.dp))
    Text(
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        text = loader.title.asComposableString(),
        color = OrcaTheme.colors.screen.messageColor,
        style = OrcaTheme.typography.screenMessage,
    )
    Spacer(modifier = Modifier.height(104.dp))
}

@Composable
private fun Agreements(
    modifier: Modifier = Modifier,
    agreements: ScreenState2.Agreements,
    onDocumentClick: (ScreenState2.Agreements.Document2) -> Unit,
) {
    // The title keeps its own padding and sits outside the scrolling column, so it stays put while
    // the documents scroll.
    Text(
        text = agreements.title.asComposableString(),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = OrcaTheme.colors.box.titleColor,
        style = OrcaTheme.typography.tableElementTitle,
    )

    Spacer(modifier = Modifier.height(10.dp))

    // The modifier parameter is applied to the scroll column only, not to the title above it.
    Column(modifier.verticalScroll(rememberScrollState())) {
        SignDocuments(documents = agreements.signDocuments, onDocumentClick = onDocumentClick)
    }
}

@Composable
private fun getTextForZeroLegalDocuments(): AnnotatedString = buildAnnotatedString {
    // With no legal documents, no style or annotation is added, so taps on this label never match
    // a document.
    append(TextResource.of(R.string.step_qes_agree_checkbox_agreements).asComposableString())
}

@Composable
private fun getTextForSingleLegalDocument(
    document: ScreenState2.Agreements.Document2.LegalDocument,
): AnnotatedString = buildAnnotatedString {
    val text = TextResource.of(R.string.step_qes_agree_checkbox_agree_single, document.title).asComposableString()
    // The whole text is first appended in the message colour, and the title range is then
    // recoloured in primary on top of it.
    withStyle(SpanStyle(color = OrcaTheme.colors.screen.messageColor)) {
        append(text)
    }
    addStyle(
        style = SpanStyle(
            color = OrcaTheme.colors.primary
        ),
        start = text.indexOf(document.title),
        end = text.indexOf(document.title) + document.title.length,
    )
    // The "URL" tag and the title as annotation are exactly what AgreementsCheckBox reads back on
    // tap, so the tag and the value must match there.
    addStringAnnotation(
        tag = "URL",
        annotation = document.title,
        start = text.indexOf(document.title),
        end = text.indexOf(document.title) + document.title.length
    )
}

@Composable
private fun getTextForMultipleLegalDocuments(
    documents: List<ScreenState2.Agreements.Document2.LegalDocument>,
): AnnotatedString = buildAnnotatedString {
    // All titles except the last are joined with a bare comma, and the last title is passed as a
    // separate argument.
    val text = TextResource.of(
        R.string.step_qes_agree_checkbox_agree_multiple,
        documents.dropLast(1).joinToString(",") { it.title },
        documents.last().title,
    ).asComposableString()
    withStyle(SpanStyle(color = OrcaTheme.colors.screen.messageColor)) {
        append(text)
    }
    // Each title is styled and annotated at its first occurrence in the text, so two documents
    // with the same title get the same range.
    documents.forEach { document ->
        addStyle(
            style = SpanStyle(
                color = OrcaTheme.colors.primary
            ),
            start = text.indexOf(document.title),
            end = text.indexOf(document.title) + document.title.length,
        )
        addStringAnnotation(
            tag = "URL",
            annotation = document.title,
            start = text.indexOf(document.title),
            end = text.indexOf(document.title) + document.title.length
        )
    }
}

@Composable
private fun SignDocuments(
    documents: List<ScreenState2.Agreements.Document2.SignDocument>,
    onDocumentClick: (ScreenState2.Agreements.Document2) -> Unit,
) {
    // Cards are separated by 8dp and followed by 16dp after the last one; an empty list draws
    // nothing.
    documents.forEachIndexed { index, document ->
        SignDocument(
            modifier = Modifier.padding(horizontal = 20.dp),
            document = document,
            onClick = onDocumentClick
        )
        if (index == documents.size - 1) {
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
private fun SignDocument(
    modifier: Modifier = Modifier,
    document: ScreenState2.Agreements.Document2.SignDocument,
    onClick: (ScreenState2.Agreements.Document2) -> Unit,
) {
    val color = OrcaTheme.colors.box
    val borderColor = color.borderColor
    val differentColor = OrcaTheme.colors.screen.dividerColor
    // This is 12dp converted to pixels, used to inset the divider from the top and bottom of the
    // icon box.
    val target = LocalDensity.current.run { 12.dp.toPx() }
    val shape = OrcaTheme.layouts.cornerRadius
    val borderSize = OrcaTheme.layouts.borderWidth

    // The interaction source is remembered so the ripple state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleColor = color.titleColor.copy(alpha = 0.15f)
    val rippleTheme = ripple(bounded = true, color = rippleColor)

    // Clipping comes before background and clickable so the fill and the ripple follow the rounded
    // shape, and the border is drawn last over both.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(shape))
            .defaultMinSize(minHeight = InputDimens.size)
            .background(color = color.backgroundColor, shape = RoundedCornerShape(shape))
            .clickable(interactionSource, rippleTheme, onClick = { onClick(document) })
            .border(borderSize, borderColor, RoundedCornerShape(shape)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives the title all the width the icon does not use, keeping the icon at the
        // right end; long titles are cut to one ellipsized line.
        Text(
            modifier = Modifier
                .weight(1F)
                .padding(16.dp),
            text = document.title,
            style = OrcaTheme.typography.primaryButton,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = color.titleColor,
        )

        Image(
            modifier = Modifier
                .size(56.dp)
                .drawBehind {
                    // The divider runs along the left edge of the 56dp icon box, from 12dp down to
                    // 44dp. drawBehind comes before padding, so it measures the full 56dp box.
                    val start = Offset(x = 0f, y = target)
                    val end = Offset(x = 0f, y = size.height - target)
                    drawLine(color = differentColor, start = start, end = end)
                }
                .padding(20.dp),
            painter = painterResource(id = document.icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = OrcaTheme.colors.primary),
            alignment = Alignment.CenterEnd,
        )
    }
}

@Composable
private fun Footer(
    state: ScreenState2,
    onEventSent: (QesAction) -> Unit,
) {
    // The checkbox is shown only when no loader is set, matching what the box shows.
    if (state.agreements.loader == null) {
        Spacer(modifier = Modifier.height(10.dp))
        AgreementsCheckBox(
            agreements = state.agreements,
            onAnnotationClick = { document -> onEventSent(QesAction.DocumentClickAction(document)) },
            onCheckedChange = { onEventSent(QesAction.FooterClickAction) }
        )
    }

    // The button's enabled and loading flags come entirely from state, and a click always sends
    // ContinueAction.
    PrimaryButton(
        text = state.primaryButtonText.asComposableString(),
        isLoading = state.primaryButtonInProgress,
        isEnabled = state.primaryButtonEnabled,
        onClick = { onEventSent(QesAction.ContinueAction) }
    )

    SecondaryButton(
        text = state.secondaryButtonText.asComposableString(),
        isEnabled = state.secondaryButtonEnabled,
        onClick = { onEventSent(QesAction.FooterAction) }
    )
}
