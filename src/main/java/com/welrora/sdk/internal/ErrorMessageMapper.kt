package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class ErrorMessageMapper : ErrorMapper<QesError.WorkerError> {

    /**
     * Each dialog is built on first use and then reused for the lifetime of this mapper.
     */
    private val offlineDialog by lazy {
        NfcStateFactory.create(
            title = LocalisedString.fromResource(R.string.shared_dialog_error_offline),
            primary = LocalisedString.fromResource(R.string.shared_button_retry),
            secondary = LocalisedString.fromResource(R.string.shared_button_leave_sign)
        )
    }

    private val genericRetryDialog by lazy {
        NfcStateFactory.create(
            title = LocalisedString.fromResource(R.string.shared_dialog_error_generic_qes),
            primary = LocalisedString.fromResource(R.string.shared_button_retry),
            secondary = LocalisedString.fromResource(R.string.shared_button_leave_sign)
        )
    }

    /**
     * Only one button, the leave-sign action, so this dialog offers no retry.
     */
    private val genericNoRetryDialog by lazy {
        NfcStateFactory.create(
            title = LocalisedString.fromResource(R.string.shared_dialog_error_generic_qes),
            primary = LocalisedString.fromResource(R.string.shared_button_leave_sign)
        )
    }

    /**
     * Offline and connection errors offer retry, and QesErrorMessage does not. The when has no
     * else, so a new WorkerError subtype won't compile until it is mapped here.
     */
    override fun mapError(error: QesError.WorkerError): ErrorState =
        when (error) {
            is QesError.WorkerError.OfflineError -> offlineDialog
            is QesError.WorkerError.ConnectionError -> genericRetryDialog
            is QesError.WorkerError.QesErrorMessage -> genericNoRetryDialog
        }
}
