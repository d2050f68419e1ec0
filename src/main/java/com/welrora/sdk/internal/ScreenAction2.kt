package com.welrora.sdk.internal

/**
 * What the user does on the PDF preview of the signing flow.
 */
sealed interface ScreenAction2 {
    object CloseAction : ScreenAction2
    object LoadAction : ScreenAction2
    object ShareAction : ScreenAction2
    object DownloadAction : ScreenAction2
    data class SubmitAction(val attributes: Map<String, Any>) : ScreenAction2
}
