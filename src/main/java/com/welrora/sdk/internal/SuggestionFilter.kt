/*
 * Narrows a list of selectable items to those whose resolved name matches typed text. Both the
 * input and each name are normalized and split into words, and each typed word must begin some
 * word of the name.
 */
package com.welrora.sdk.internal

import android.content.res.Resources

open class SuggestionFilter(private val resources: () -> Resources) : ItemFilter {
    override fun filter(
        input: String,
        items: List<SelectableItem>
    ): List<SelectableItem> {
        val tokens = input.normalizeText().split(" ")
        // The first filter drops every item when the raw input has fewer than three characters, so
        // "ge" gives an empty list and "ger" is the shortest input that reaches the word match.
        return items
            .filter { country ->
                input.length >= 3
            }
            .filter { country ->
                val label = country.name.asStringWithLazyResources(resources)
                    .normalizeText()
                    .split(" ")
                // every typed word must be the prefix of some word of the name
                tokens.all { token ->
                    label.any { it.startsWith(token) }
                }
            }
    }

    private companion object
}
