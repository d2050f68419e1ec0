package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class QesErrorStateMapper(
    private val workerErrorStateBuilder: ErrorMapper<QesError.WorkerError>
) : ErrorMapper<QesError> {
    /**
     * Each dialog is built on first use and then reused for every later matching error.
     */
    private val backLeaveSigningState by lazy {
        StringResource.localised(
            R.string.shared_dialog_error_back_button_leave_signing
        ).createDialog(
            buttonText = StringResource.localised(R.string.shared_button_continue_sign),
            secondaryButtonText = StringResource.localised(
                R.string.shared_button_leave_sign
            )
        )
    }

    private val tooManyAttemptsState by lazy {
        StringResource.localised(R.string.shared_dialog_error_too_many_attempts).createDialog(
            buttonText = StringResource.localised(R.string.shared_button_leave_sign)
        )
    }

    private val genericErrorState by lazy {
        StringResource.localised(R.string.shared_dialog_error_generic_qes).createDialog(
            buttonText = StringResource.localised(R.string.shared_button_leave_sign),
        )
    }

    override fun mapError(error: QesError): DocumentListener {
        // There is no else branch, so a new QesError subtype will not compile until it is mapped
        // here.
        return when (error) {
            is QesError.ErrorType -> backLeaveSigningState
            is QesError.NetworkFailure,
            is QesError.Timeout,
            is QesError.ErrorKind,
            is QesError.ValidationFailure,
            is QesError.GenericFailure -> genericErrorState

            is QesError.TooManyAttempts -> tooManyAttemptsState
            is QesError.WorkerError -> workerErrorStateBuilder.mapError(error)
        }
    }
}
