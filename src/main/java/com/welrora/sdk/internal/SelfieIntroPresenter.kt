/*
 * Maps screen actions to handlers that first record an analytics event and then act. The
 * repository's primaryText is what gets rendered, shared and saved, while secondaryText serves as
 * the title and save argument. State starts with no pages and fills in only after a LoadAction
 * renders them; CloseAction emits a navigation effect instead.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R
import kotlinx.coroutines.CoroutineScope

class SelfieIntroPresenter(
    private val repository: TwoLineText,
    private val renderer: Storage,
    private val fileDownloader: FileSaver,
    private val fileSharer: PathCallback,
    private val analytics: AnalyticsSink<PdfPreviewAnalytics.Event>,
    coroutineScope: CoroutineScope,
) : BaseViewModel<ScreenAction2, PdfPreviewState, ScannerNavigator.ScannerRoute>(coroutineScope) {

    /**
     * SubmitAction only records its attributes; it changes neither state nor navigation.
     */
    override fun handleEvent(event: ScreenAction2) {
        when(event) {
            is ScreenAction2.CloseAction -> navigateBack()
            is ScreenAction2.LoadAction -> shareSelfie()
            is ScreenAction2.ShareAction -> shareFile()
            is ScreenAction2.DownloadAction -> downloadFile()
            is ScreenAction2.SubmitAction -> trackEvent(event.attributes)
        }
    }

    private fun navigateBack() {
        analytics.track(PdfPreviewAnalytics.Event.BackClicked)
        setEffect { ScannerNavigator.ScannerRoute.ScannerRouteDefault }
    }

    private fun shareSelfie() {
        analytics.track(PdfPreviewAnalytics.Event.ShareSelfieClicked)
        updateContent()
    }

    private fun downloadFile() {
        analytics.track(PdfPreviewAnalytics.Event.DownloadClicked)
        // Argument order is secondaryText first, then primaryText, the reverse of the other calls.
        fileDownloader.saveFile(repository.secondaryText, repository.primaryText)
    }

    private fun trackEvent(attributes: Map<String, Any>) {
        analytics.track(PdfPreviewAnalytics.Event.Tracked(attributes))
    }

    private fun shareFile() {
        analytics.track(PdfPreviewAnalytics.Event.ShareFileClicked)
        fileSharer.onPathSelected(repository.primaryText)
    }

    /**
     * Title and pages are re-read from the repository at each load, keeping other state fields via
     * copy.
     */
    private fun updateContent() =
        setState {
            copy(
                title = repository.secondaryText,
                pdfPages = renderer.renderPages(repository.primaryText)
            )
        }

    /**
     * Returns the initialState lambda itself, so each call of it builds a fresh state with an
     * empty page list.
     */
    override val viewStateProvider: () -> PdfPreviewState
        get() = initialState

    private val initialState: () -> PdfPreviewState = {
        PdfPreviewState(
            title = repository.secondaryText,
            pdfPages = listOf(),
            closeButtonText = StringResource.factory.localised(R.string.shared_button_back)
        )
    }
}
