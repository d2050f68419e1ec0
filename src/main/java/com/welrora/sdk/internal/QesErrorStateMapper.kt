/*
 * Maps each signing error to the dialog shown for it: leaving mid-sign asks whether to continue or
 * leave, too many attempts and generic failures offer only a leave button, and worker errors go to
 * a separate mapper.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class QesErrorStateMapper(
    private val workerErrorStateBuilder: ErrorMapper<QesError2.WorkerError>
) : ErrorMapper<QesError2> {
    /**
     * Built once on first use and then reused for every later error of the same kind.
     */
    private val backLeaveSigningState by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_back_button_leave_signing),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_continue_sign),
            secondaryButtonTitle = TextResource.localised(
                R.string.shared_button_leave_sign
            )
        )
    }

    /**
     * Single-button dialog; unlike the leave-signing dialog, it sets no secondary action.
     */
    private val tooManyAttemptsState by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_too_many_attempts),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_leave_sign)
        )
    }

    private val genericErrorState by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_generic_qes),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_leave_sign),
        )
    }

    override fun mapError(error: QesError2): DocumentListener? {
        // Network, timeout, validation and the other listed failures all share one generic dialog
        // instance.
        return when (error) {
            is QesError2.ErrorType -> backLeaveSigningState
            is QesError2.NetworkFailure,
            is QesError2.Timeout,
            is QesError2.ErrorKind,
            is QesError2.ValidationFailure,
            is QesError2.GenericFailure -> genericErrorState

            is QesError2.TooManyAttempts -> tooManyAttemptsState
            is QesError2.WorkerError -> workerErrorStateBuilder.mapError(error)
        }
    }
}
