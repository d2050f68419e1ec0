package com.welrora.sdk.internal

/**
 * Stores what the user picks in a picker, or clears it.
 */
internal interface SelectionListener {
    fun onItemSelected(item: SelectableItem)
    fun clearSelection()
}
