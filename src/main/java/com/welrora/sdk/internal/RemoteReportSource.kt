package com.welrora.sdk.internal

import com.welrora.sdk.R

/**
 * Popup for a document that could not be downloaded; its only button retries.
 */
internal class RemoteReportSource : ErrorMapper<AliasedError> {

    private val downloadFailedState by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_generic_error_title),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_retry)
        )
    }

    override fun mapError(error: AliasedError): DocumentListener = when (error) {
        is AliasedError.DownloadFailedError -> downloadFailedState
    }
}
