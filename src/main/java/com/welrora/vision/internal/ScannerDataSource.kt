package com.welrora.vision.internal

/**
 * The scanner's view of its host: the detection area, whether to start on its own, and the config.
 */
interface ScannerDataSource<CONFIG> : DetectionAreaProvider {
    val shouldStartAutomatically: Boolean

    fun config(): CONFIG
}
