/*
 * Builds the document-version selection state: an initial state with header texts, no options and
 * nothing selected, plus reducer functions that the caller applies to the current state.
 * selectVersion turns each repository rule into a presentation item, marks the item equal to the
 * given version, and enables the primary button only when some item matched. Reset and
 * camera-permission reducers are shared singleton objects.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.sdk.R
import java.util.Date

internal class DocumentVersionStore(
    private val repository: ItemListProvider,
    private val dateFormatter: DateFormatter,
) : InitialStateProvider<DocumentSelectionState> {

    override fun getInitialState() = DocumentSelectionState(
        title = StringResource.localised(R.string.step_document_version_header),
        subtitle = StringResource.localised(R.string.step_document_version_label_version),
        primaryButtonText = StringResource.localised(R.string.shared_button_continue),
        secondaryButtonText = StringResource.localised(R.string.shared_button_back),
        options = emptyList()
    )

    fun selectVersion(version: DocumentVersion):
            (DocumentSelectionState) -> DocumentSelectionState = { state ->
        // Each item's label is built from the issue date of the item before it
        var latestIssueDate: Date? = null
        val documentItems = repository.rules.map {
            // When this item is built, latestIssueDate still holds the previous rule's date, or
            // null for the first rule, because it is only updated afterwards; a missing drawable
            // becomes -1.
            val item = DocumentSelectionState.DocumentVersionPresentation(
                type = it.details.type,
                description = formatVersionLabel(it, latestIssueDate),
                imageRes = getImageResource(it) ?: -1,
                isSelected = it == version
            )
            latestIssueDate = it.issueDate

            return@map item
        }
        val hasSelection = documentItems.any { it.isSelected }
        state.copy(
            options = documentItems,
            isPrimaryButtonEnabled = hasSelection
        )
    }

    fun resetState(): (DocumentSelectionState) -> DocumentSelectionState = ResetStateReducer

    fun showCameraPermission(): (DocumentSelectionState) -> DocumentSelectionState =
        CameraPermissionReducer

    private fun formatVersionLabel(version: DocumentVersion, latestDate: Date?): TextResource? =
        when {
            version.issueDate != null -> {
                val date = dateFormatter.format2(version.issueDate!!)
                TextResource.of(R.string.step_document_version_radio_id_issued_after, date)
            }
            // Only reached for a rule without its own issue date; if the previous rule was dated,
            // this rule gets an issued-before label with that date. If the rule is first or
            // follows an undated rule, the label is null.
            latestDate != null -> {
                val date = dateFormatter.format2(latestDate)
                TextResource.of(R.string.step_document_version_radio_id_issued_before, date)
            }
            else -> null
        }

    /**
     * Only FRA and ROU with FRENCH_ID_CARD or ID_CARD map to a drawable; every other country or
     * type gives null.
     */
    private fun getImageResource(version: DocumentVersion): Int? =
        when (version.country.alpha3) {
            "FRA" -> when (version.details.type) {
                DocumentType.FRENCH_ID_CARD -> R.drawable.document_version_fra_french_id_card_default
                DocumentType.ID_CARD -> R.drawable.document_version_fra_id_card_15032021
                else -> null
            }
            "ROU" -> when (version.details.type) {
                DocumentType.FRENCH_ID_CARD -> R.drawable.document_version_rou_romanian_id_card_default
                DocumentType.ID_CARD -> R.drawable.document_version_rou_romanian_id_card_02082021
                else -> null
            }
            else -> null
        }
}
