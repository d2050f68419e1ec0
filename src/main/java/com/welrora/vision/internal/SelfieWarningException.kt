package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * A selfie frame that was not taken, with the warnings why (none while a head turn is not yet
 * reached).
 */
internal data class SelfieWarningException(val warnings: List<SelfieScannerWarning>) : VisionException()
