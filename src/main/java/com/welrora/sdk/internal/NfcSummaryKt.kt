/*
 * Shows a summary screen built from NfcSummaryState: a row with label and value pairs in a left
 * column and the state's image in a right column, plus a footer with two buttons. NfcSummaryScreen
 * reports scan states to its caller through onEventSent and passes FlowEventResult events from the
 * optional flow to onNavigationRequested. asString turns each field value into display text, and
 * DataEntry draws one pair.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

@Composable
internal fun NfcSummaryScreen(
    state: NfcSummaryState,
    flow: Flow<FlowEvent2>?,
    onEventSent: (ScanState) -> Unit,
    onNavigationRequested: (FlowEvent2.FlowEventResult) -> Unit,
) {

    // Signals the screen start, then forwards navigation results from the flow.
    LaunchedEffect(Unit) {
        // Idle is sent before collection starts, because collect suspends this coroutine for as
        // long as the flow stays open.
        onEventSent(ScanState.Idle)
        // With a null flow nothing is forwarded, and events of any other type are dropped;
        // collection is cancelled when the screen leaves composition.
        flow?.collect { if(it is FlowEvent2.FlowEventResult) onNavigationRequested(it) }
    }

    ScaffoldScreen(
        state.headerText.asComposableString(),
        content = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The weights 1.5 and 1 split the row width 60 to 40, so on a 400dp row the text
                // column gets 240dp and the image 160dp.
                Column(
                    modifier = Modifier.weight(1.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Pairs appear in the iteration order of fieldValues, and an empty collection
                    // leaves this column blank.
                    state.fieldValues.forEach {
                        DataEntry(it.key.asComposableString(), it.value.asString())
                    }
                }

                with(state.image) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Surface(shape = MaterialTheme.shapes.medium) {
                            Image(
                                bitmap = this@with.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        },
        footer = {
            PrimaryButton(
                text = state.continueButtonText.asComposableString(),
                onClick = { onEventSent(ScanState.Failed) }
            )
            CancelButton(
                text = state.backButtonText.asComposableString(),
                onClick = { onEventSent(ScanState.Done) }
            )
        }
    )

    ScanScreenEffects()
}

@Composable
private fun NfcSummaryState.FieldValue.asString(): String {
    // The when must cover every FieldValue subtype. Resource values are resolved during
    // composition, which is why this function is @Composable.
    return when (this) {
        is NfcSummaryState.FieldValue.Text -> this.value
        is NfcSummaryState.FieldValue.Localised -> this.value.asComposableString()
    }
}

@Composable
private fun DataEntry(
    key: String,
    value: String,
) = with(OrcaTheme.colors) {
    // The key is drawn above its value, using the title and message colours from the theme's
    // screen palette.
    Text(
        text = key,
        color = screen.titleColor,
        style = OrcaTheme.typography.tableElementTitle
    )
    Text(
        text = value,
        color = screen.messageColor,
        style = OrcaTheme.typography.tableElementDescription
    )
    // The 16dp gap follows every pair, including the last one.
    Spacer(modifier = Modifier.height(16.dp))
}
