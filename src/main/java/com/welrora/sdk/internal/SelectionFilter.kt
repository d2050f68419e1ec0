/*
 * Declares a predicate that decides whether a SelectableItem passes the filter.
 */
package com.welrora.sdk.internal

interface SelectionFilter {

    fun matches(selection: SelectableItem): Boolean
}
