/*
 * Turns QES worker errors into dialog listeners built by DialogFactory. The offline and
 * generic-retry dialogs offer retry plus leave, while the generic-no-retry dialog offers only
 * leave. Each mapper instance builds each dialog at most once.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class ErrorMessageMapper : ErrorMapper<QesError2.WorkerError> {

    /**
     * Created lazily on the first offline error and then returned for every later one, so repeated
     * offline errors share one instance.
     */
    private val offlineDialog by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_offline),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_retry),
            secondaryButtonTitle = TextResource.localised(R.string.shared_button_leave_sign)
        )
    }

    private val genericRetryDialog by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_generic_qes),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_retry),
            secondaryButtonTitle = TextResource.localised(R.string.shared_button_leave_sign)
        )
    }

    /**
     * Has a single button: the leave action is passed as primary, and no secondary title is given.
     */
    private val genericNoRetryDialog by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_generic_qes),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_leave_sign)
        )
    }

    /**
     * Offline and connection errors offer retry, and Empty and QesErrorMessage do not. The when has no
     * else, so a new WorkerError subtype won't compile until it is mapped here.
     */
    override fun mapError(error: QesError2.WorkerError): DocumentListener =
        when (error) {
            is QesError2.WorkerError.OfflineError -> offlineDialog
            is QesError2.WorkerError.ConnectionError -> genericRetryDialog
            is QesError2.WorkerError.Empty,
            is QesError2.WorkerError.QesErrorMessage -> genericNoRetryDialog
        }
}
