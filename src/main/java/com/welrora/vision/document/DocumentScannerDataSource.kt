package com.welrora.vision.document

import android.graphics.Rect

/**
 * What the document scanner reads from its host: its configuration, the on-screen area where the
 * document is expected, and whether scanning starts without a StartScanner event.
 */
interface DocumentScannerDataSource {
    val config: DocumentScannerConfig

    val documentDetectionArea: Rect

    val shouldStartAutomatically: Boolean
}
