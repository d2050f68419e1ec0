/*
 * Compares document options for sorting: accepted before unaccepted, accepted pairs by type, and
 * unaccepted pairs equal. For example, accepted against unaccepted gives -1, and two unaccepted
 * options give 0.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class SortOrderComparator @Inject constructor() : DocumentComparator {
    // Accepted options come first; accepted ones are ordered by type.
    override fun compare(
        o1: DocumentTypeState.DocumentOptionPresentation,
        o2: DocumentTypeState.DocumentOptionPresentation,
    ): Int = when {
        o1.isAccepted && o2.isAccepted -> when {
            o1.type < o2.type -> -1
            o1.type > o2.type -> 1
            else -> 0
        }
        o1.isAccepted -> -1
        o2.isAccepted -> 1
        else -> 0
    }
}
