/*
 * Shows an error or info popup driven by a flow of view states and reports the user's choice back
 * over a channel. Show stores its listener in remembered state and Hidden clears it, so
 * recomposition picks the popup from the stored listener's type. Primary clicks send Start and
 * dismissals send Finish.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.Flow

@Composable
internal fun ErrorPopupManager(inputs: Flow<DocumentViewState>, outputs: SendChannel<ErrorResult>) {
    // Null means no popup; remember keeps the listener across recompositions.
    val state = remember { mutableStateOf<DocumentListener?>(null) }
    
    // Keyed on inputs, so passing a different flow cancels the old collection and starts a new
    // one.
    LaunchedEffect(inputs) {
        inputs.collectFlow { value ->
            state.value = when (value) {
                is DocumentViewState.Show -> value.state
                is DocumentViewState.Hidden -> null
            }
        }
    }
    
    // trySend does not suspend, so this can run inside plain click callbacks; when the channel is
    // full or closed the event is not sent.
    val sendEvent: (ErrorResult) -> Unit = { event ->
        val result = outputs.trySend(event)
        // Delivery status messages are built but not reported anywhere.
        result.onFailure { exception ->
            "$event is not delivered."
        }.onSuccess {
            "$event is delivered."
        }.onClosed { exception ->
            "$event is sent to closed Channel."
        }
    }
    
    val currentState = state.value
    if (currentState != null) {
        // Listener subtypes other than the two below render nothing.
        when (currentState) {
            is DocumentListener.DocumentActionListener -> {
                ErrorPopup(
                    state = currentState,
                    onPrimaryClicked = { sendEvent(ErrorResult.Start) },
                    onDismiss = { sendEvent(ErrorResult.Finish) }
                )
            }
            is DocumentListener.DocumentEventListener -> {
                InfoPopup(
                    state = currentState,
                    onPrimaryClicked = { sendEvent(ErrorResult.Start) },
                    onDismiss = { sendEvent(ErrorResult.Finish) }
                )
            }
            else -> {
                // No popup to show
            }
        }
    }
}
