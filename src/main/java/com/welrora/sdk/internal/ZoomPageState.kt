package com.welrora.sdk.internal

/**
 * Whether the document viewer is zoomed in, shared by all its pages, and how many pages it shows;
 * [getState] reports both when the viewer is disposed.
 */
internal class ZoomPageState {

    var isZoomed: Boolean = false
        private set

    private var pageCount: Int = 0

    fun setPageCount(count: Int) {
        pageCount = count
    }

    fun zoomIn() {
        isZoomed = true
    }

    fun zoomOut() {
        isZoomed = false
    }

    fun getState(): Map<String, Any> = mapOf("pageCount" to pageCount, "zoomed" to isZoomed)
}
