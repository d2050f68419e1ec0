package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerConfig

/**
 * The area of the frame the MRZ is read in: the document's detection area.
 */
internal class MrzDetectionAreaProvider(
    scannerDataSource: ScannerDataSource<DocumentScannerConfig>
) : DetectionAreaProvider by scannerDataSource
