package com.welrora.sdk.internal

/**
 * Popup states for verification errors, taken from [errorDialogMapper].
 */
internal class NavigationErrorPopupStateBuilder(
    private val errorDialogMapper: ErrorMapper<VerificationError>,
) : ErrorMapper<VerificationError> {

    override fun mapError(error: VerificationError): DocumentListener? = errorDialogMapper.mapError(error)
}
