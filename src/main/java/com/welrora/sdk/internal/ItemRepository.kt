/*
 * Exposes a list of selectable items and the currently selected one.
 */
package com.welrora.sdk.internal

internal interface ItemRepository {
    fun getSelected(): SelectableItem
    fun getItems(): List<SelectableItem>
}
