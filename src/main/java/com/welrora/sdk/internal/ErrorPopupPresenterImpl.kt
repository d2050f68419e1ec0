/*
 * Shows an error popup through a channel, then suspends until a result comes back.
 */
package com.welrora.sdk.internal

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

internal class ErrorPopupPresenterImpl(
    private val errorPopupEffectChannel: SendChannel<DocumentViewState>,
    private val errorPopupEventChannel: ReceiveChannel<ErrorResult>
) : ErrorPopupPresenter {
    override suspend fun present(errorState: DocumentListener): ErrorResult {
        errorPopupEffectChannel.send(DocumentViewState.Show(errorState))
        // Suspends until a result is received on the event channel. Hidden is sent only after
        // that, so the popup stays shown while waiting.
        val result = errorPopupEventChannel.receive()
        errorPopupEffectChannel.send(DocumentViewState.Hidden)
        return result
    }
}
