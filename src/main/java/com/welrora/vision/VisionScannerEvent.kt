package com.welrora.vision

/**
 * Commands the screen sends to a running scanner.
 */
sealed class VisionScannerEvent {
    object StartScanner : VisionScannerEvent()
    object MoveToNextStep : VisionScannerEvent()
    object ResetCurrentStep : VisionScannerEvent()
    object TakeSnapshot : VisionScannerEvent()
}
