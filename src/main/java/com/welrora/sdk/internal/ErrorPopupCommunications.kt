package com.welrora.sdk.internal

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/**
 * Holds the flow and the channel used to communicate with an error popup
 *
 * @param inputs is the flow of inputs coming from the popup
 * @param outputs is the channel the popup's outputs are sent to
 */
internal data class ErrorPopupCommunications(
    val inputs: Flow<DocumentViewState>,
    val outputs: SendChannel<ErrorResult>
)
