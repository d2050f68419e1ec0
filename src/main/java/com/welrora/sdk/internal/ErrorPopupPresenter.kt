package com.welrora.sdk.internal

/**
 * Presents the error popup for the given error state.
 */
internal interface ErrorPopupPresenter {
    /**
     * This is a suspending function, so callers must invoke it from a coroutine.
     */
    suspend fun present(errorState: DocumentListener): ErrorResult
}
