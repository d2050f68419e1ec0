/*
 * Selectable nationality whose display text is built lazily by presentation.
 */
package com.welrora.sdk.internal

internal data class SuggestionNationality(override val name: TextResource, override val presentation: () -> String): SelectableItem
