/*
 * Accepts a selection only when the first session document whose nationality equals the
 * selection's name passes the filter for the session's current flow state. If no document matches,
 * the result is false.
 */
package com.welrora.sdk.internal

internal class NationalitySelectionValidator(
    private val repository: DocumentSession,
    private val nationalityValidator: CountryDocumentFilter
) : SelectionFilter {
    override fun matches(selection: SelectableItem): Boolean =
        repository.documents
            .firstOrNull { it.nationality == selection.name }
            ?.let { nationalityValidator.isDocumentSelectable(it, repository.flowState) } ?: false
}
