package com.welrora.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecoverableErrorHandler<E : Throwable>(
	private val errorPopupStateBuilder: ErrorMapper<E>,
	private val errorPopupPresenter: ErrorPopupPresenter,
	private val clicksHandler: ErrorPopupClickHandler<E>,
	private val coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope {

	/**
	 * Handles an [error] that occurred during the [source] step and can't be retried:
	 * calling its retry block is treated as a developer error.
	 */
	fun handleError(error: E, source: String) {
		handleRecoverableError(error, source) {
			// error() throws IllegalStateException, so any retry requested for an error passed to
			// handleError fails loudly.
			error("Developer error. `onRetry` block was called for non-recoverable error: $error")
		}
	}

	/**
	 * Same as [handleError], but allows to perform [onRetry] block on arbitrary error
	 * to perform retry for some operation.
	 */
	fun handleRecoverableError(
		error: E,
		source: String,
		onRetry: () -> Unit,
	) {
		// Returns at once; mapping, presenting and click handling run later in the injected scope.
		// Finish goes to the secondary click handler, Start to the primary.
		launch {
			val errorState = errorPopupStateBuilder.mapError(error) ?: return@launch
			when (errorPopupPresenter.present(errorState)) {
				is ErrorResult.Finish -> clicksHandler.onSecondaryClick(error, source, onRetry)
				is ErrorResult.Start -> clicksHandler.onPrimaryClick(error, source, onRetry)
			}
		}
	}
}
