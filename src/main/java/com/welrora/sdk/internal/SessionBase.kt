package com.welrora.sdk.internal

/**
 * The items a picker offers and the one currently chosen.
 */
internal interface SessionBase {
    fun selectedItem(): SelectableItem?
    fun allItems(): List<SelectableItem>
}
