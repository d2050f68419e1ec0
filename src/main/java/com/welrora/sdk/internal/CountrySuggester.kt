package com.welrora.sdk.internal

import android.content.res.Resources

/**
 * Resolves the most probable result for the [query] given the [countriesFilter]
 * that was used to filter all the [items] and [countriesComparator] comparator
 * used to sort the result of filtration to put the most probable result at top.
 *
 * If the result is supposed to be unambiguous, then the result is considered
 * to be selected by user and [onItemSelected] is triggered, if no - [onSuggestionsReady].
 */
internal open class CountrySuggester(
	private val countriesFilter: ItemFilter,
	private val countriesComparator: CountryComparator,
	/**
	 * Used to access text fields of [SelectableItem]s in [isSingleExactMatch].
	 */
	private val resources: () -> Resources,
) : SuggestionsView {

	override fun showSuggestions(
		query: String,
		items: List<SelectableItem>,
		onItemSelected: (SelectableItem) -> Unit,
		onSuggestionsReady: (List<SelectableItem>) -> Unit,
	) {
		val countriesMatchingQuery = countriesFilter.filter(query, items)
		// The comparator's order depends on the query, so it must be updated before sorting below.
		countriesComparator.setInput(query)
		// At most three suggestions are kept, so an empty filter result yields an empty list.
		val topFindings = countriesMatchingQuery.sortedWith(countriesComparator).take(3)
		if (isSingleExactMatch(query, topFindings)) {
			onItemSelected(topFindings.first())
		} else {
			onSuggestionsReady(topFindings)
		}
	}

	private fun isSingleExactMatch(input: String, suggestions: List<SelectableItem>): Boolean {
		// Selects automatically only when exactly one candidate remains and its name equals the
		// query ignoring case, for example "spain" against "Spain".
		return suggestions.size == 1 && input.equals(
			suggestions.first().name.asStringWithLazyResources(resources),
			ignoreCase = true
		)
	}

	private companion object
}
