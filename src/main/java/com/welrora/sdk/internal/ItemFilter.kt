package com.welrora.sdk.internal

/**
 * Interface for filtering a list of selectable items based on a given input.
 */
interface ItemFilter {
    /**
     * Filters a list of selectable items based on a given input.
     *
     * @param input The input to filter by.
     * @param items The current list of selectable items.
     * @return A filtered list of selectable items.
     */
    fun filter(input: String, items: List<SelectableItem>): List<SelectableItem>
}
