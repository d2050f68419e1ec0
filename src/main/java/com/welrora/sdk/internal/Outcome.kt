package com.welrora.sdk.internal

/**
 * Sealed, so any `when` over Outcome or Completion must cover every subtype; adding a Completion
 * breaks existing exhaustive `when` expressions until they handle it.
 */
internal sealed interface Outcome: ViewEffect {

    /**
     * An event which allows the activity main component to perform any action on surface
     */
    sealed interface Completion : Outcome, OrcaScreenContract {
        /**
         * Triggered when the screen is dismissed
         */
        object Dismissed : Completion

        /**
         * Triggered when the components flow is completed without any error.
         */
        object Confirmed : Completion

        /**
         * Triggered when the QES flow should be retried from the first step
         */
        object Retry : Completion

        /**
         * Triggered when the QES flow is ended without success
         *
         * @property error - identity error representing various reasons for failure
         */
        data class FinishWithError(val error: BaseException) : Completion
    }
}
