/*
 * View effects a screen can emit. The FlowAction members also act as document-scan navigation
 * events, while dismiss, back, permission requests and URI opening are plain screen actions.
 */
package com.welrora.sdk.internal

import com.welrora.vision.document.DocumentScannerResult
import java.net.URI

internal sealed interface ScreenAction : ViewEffect {
    /**
     * Each flow action is both a ScreenAction and a DocumentScanContract.Nav, so it fits wherever
     * either type is expected.
     */
    sealed interface FlowAction : ScreenAction, DocumentScanContract.Nav {
        object DoneAction : FlowAction
        data class Forward(val result: DocumentScannerResult) : FlowAction
        object CancelAction : FlowAction
        object RetryAction : FlowAction
        object SkipAction : FlowAction
        data class FinishWithError(val error: CaptureFailure) : FlowAction
    }
    object DismissAction : ScreenAction
    object BackAction : ScreenAction
    data class RequestPermissions(val permissions: List<String>) : ScreenAction
    data class OpenUri(val uri: URI) : ScreenAction
}
