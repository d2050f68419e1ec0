/*
 * Orders country items for a search box so that items whose name's first word starts with the
 * first word of the typed input come first. The input is stored by setInput and read by every
 * later compare call, so it must be set before sorting.
 */
package com.welrora.sdk.internal

import android.content.res.Resources

internal class LocalizedCountryComparator(private val resourcesProvider: () -> Resources) : CountryComparator {

    private var input : String = ""

    override fun setInput(input: String) {
        this.input = input
    }

    /**
     * Both names and the input are normalized, and only the input's first space-separated word is
     * used. For example, with input "uni", "United States" (13 chars) and "United Kingdom" (14
     * chars) both match, so the shorter one sorts first (-1).
     */
    override fun compare(item1: SelectableItem, item2: SelectableItem): Int {
        val item1Name = item1.name.asStringWithLazyResources(resourcesProvider).normalizeText()
        val item2Name = item2.name.asStringWithLazyResources(resourcesProvider).normalizeText()
        val normalizedInput = input.normalizeText().split(WHITESPACE).first()

        val item1Matching = matchesQuery(item1Name, normalizedInput)
        val item2Matching = matchesQuery(item2Name, normalizedInput)

        return if(item1Matching && item2Matching) {
            compareLength(item1Name, item2Name)
        } else if(item1Matching) {
            -1
        } else if(item2Matching) {
            1
        } else {
            // Returning 0 for two non-matching items leaves their relative order to the sort's
            // stability.
            0
        }
    }

    private fun containsWords(itemName: String) = itemName.split(WHITESPACE).isNotEmpty()
    private fun firstWord(itemName: String) = itemName.split(WHITESPACE).first()

    private fun compareLength(item1name: String, item2name: String): Int =
        when {
            item1name.length < item2name.length -> -1
            item1name.length > item2name.length -> 1
            else -> 0
        }

    private fun matchesQuery(itemName: String, query: String) =
        if (containsWords(itemName)) firstWord(itemName).startsWith(query) else itemName.startsWith(query)

    private companion object {
        const val WHITESPACE = " "
    }
}
