/*
 * Builds and updates the state of the document-type selection screen. getInitialState supplies a
 * fixed default with no options. buildDocumentOptions turns the supported documents and the
 * issuing country into a sorted option list, and markSelected can then check one accepted entry in
 * place. The other public methods return reducer lambdas that copy whatever DocumentTypeState they
 * are given, so the step itself keeps no per-screen state and callers decide when each change is
 * applied.
 */
package com.welrora.sdk.internal

import androidx.annotation.DrawableRes
import com.welrora.core.DocumentType
import com.welrora.sdk.R
import com.welrora.sdk.internal.DocumentTypeState.DocumentOptionPresentation as DocumentOption
import com.welrora.sdk.internal.DocumentTypeState.OptionState
import javax.inject.Inject

internal class DocumentTypeStep @Inject constructor(private val documentOptionsComparator: DocumentComparator) :
    InitialStateProvider<DocumentTypeState> {
    /**
     * Created once per instance and returned unchanged by getInitialState; options start empty, so
     * they only appear after validateOptions or selectDocumentType is applied.
     */
    private val defaultState = DocumentTypeState(
        title = StringResource.localised(R.string.step_document_type_header),
        description = StringResource.localised(R.string.step_document_type_label_type),
        info = StringResource.localised(R.string.step_document_type_hint_instructions),
        primaryButtonText = StringResource.localised(R.string.shared_button_start_scan),
        secondaryButtonText = StringResource.localised(R.string.shared_button_back),
        options = emptyList(),
        linkButton = DocumentTypeState.LinkButtonState(
            text = StringResource.localised(R.string.step_document_type_footer_document_not_accepted),
            link = StringResource.localised(R.string.shared_button_leave_identity_check)
        )
    )

    override fun getInitialState(): DocumentTypeState = defaultState

    /**
     * Stores a copy of the given list and enables the primary button only when at least one option
     * is CHECKED; an empty list leaves the button disabled.
     */
    fun validateOptions(
        options: List<DocumentOption>
    ): (DocumentTypeState) -> DocumentTypeState = { state ->
        state.copy(
            options = options.toList(),
            isPrimaryButtonEnabled = options.any { it.state == OptionState.CHECKED }
        )
    }

    /**
     * Clears only the camera permission popup and keeps every other field.
     */
    fun resetState(): (DocumentTypeState) -> DocumentTypeState = { state ->
        state.copy(permissionRationalePopup = null)
    }

    /**
     * Fills the popup with the camera permission animation, header, message and one button;
     * resetState clears it again.
     */
    fun showCameraPermissionDialog(): (DocumentTypeState) -> DocumentTypeState = { state ->
        state.copy(
            permissionRationalePopup = DocumentTypeState.PermissionRationalePopupState(
                animation = R.raw.orca_img_permission_camera,
                title = TextResource.localised(R.string.shared_dialog_permission_camera_header),
                description = TextResource.localised(R.string.shared_dialog_permission_camera_message),
                primaryButtonText = TextResource.localised(R.string.shared_button_understood)
            )
        )
    }

    /**
     * Checks the options whose type equals documentType and unchecks the rest, then enables the
     * primary button unconditionally. For example, choosing PASSPORT over [PASSPORT unchecked,
     * ID_CARD checked] gives [PASSPORT checked, ID_CARD unchecked].
     */
    fun selectDocumentType(
        options: List<DocumentOption>,
        documentType: DocumentType
    ): (DocumentTypeState) -> DocumentTypeState = { state ->
        state.copy(
            options = options.map { option ->
                when (option.state) {
                    // Options that are not accepted keep their state, so this step never checks
                    // them, even when their type matches.
                    OptionState.NOT_ACCEPTED -> option
                    OptionState.CHECKED,
                    OptionState.UNCHECKED -> option.copy(
                        state = if (option.type == documentType) OptionState.CHECKED else OptionState.UNCHECKED
                    )
                }
            },
            isPrimaryButtonEnabled = true
        )
    }

    fun buildDocumentOptions(
        supportedDocuments: List<DocumentDetails>,
        issuingCountryIso3: String
    ): MutableList<DocumentOption> = ArrayList<DocumentOption>().apply {

        // France gives the ID card option the FRENCH_ID_CARD type and the Netherlands gives the
        // licence option DUTCH_DRIVERS_LICENSE; every other country uses the generic types.
        val idCardType = if (issuingCountryIso3 == "FRA") DocumentType.FRENCH_ID_CARD else DocumentType.ID_CARD
        val licenseType = if (issuingCountryIso3 == "NLD") DocumentType.DUTCH_DRIVERS_LICENSE else DocumentType.DRIVERS_LICENSE

        // Each option is always added; a type missing from supportedDocuments only makes it
        // NOT_ACCEPTED rather than leaving it out.
        addOption(
            state = if (supportedDocuments.any { it.type == DocumentType.PASSPORT }) {
                OptionState.UNCHECKED
            } else {
                OptionState.NOT_ACCEPTED
            },
            text = StringResource.localised(R.string.step_document_type_document_type_Passport),
            iconRes = R.drawable.ic_passport,
            type = DocumentType.PASSPORT
        )
        // Either ID card variant accepts this option, whichever type idCardType chose; FRA with
        // only ID_CARD supported still yields an accepted FRENCH_ID_CARD option.
        addOption(
            state = if (supportedDocuments.any { it.type == DocumentType.ID_CARD || it.type == DocumentType.FRENCH_ID_CARD }) {
                OptionState.UNCHECKED
            } else {
                OptionState.NOT_ACCEPTED
            },
            text = StringResource.localised(R.string.step_document_type_document_type_NationalIDCard),
            iconRes = R.drawable.ic_national_id_card,
            type = idCardType
        )
        // Likewise, either licence variant accepts the option typed by licenseType.
        addOption(
            state = if (supportedDocuments.any { it.type == DocumentType.DRIVERS_LICENSE || it.type == DocumentType.DUTCH_DRIVERS_LICENSE }) {
                OptionState.UNCHECKED
            } else {
                OptionState.NOT_ACCEPTED
            },
            text = StringResource.localised(R.string.step_document_type_document_type_DrivingLicense),
            iconRes = R.drawable.ic_driver_license,
            type = licenseType
        )
        addOption(
            state = if (supportedDocuments.any { it.type == DocumentType.RESIDENCE_PERMIT }) {
                OptionState.UNCHECKED
            } else {
                OptionState.NOT_ACCEPTED
            },
            text = StringResource.localised(R.string.step_document_type_document_type_ResidencePermit),
            iconRes = R.drawable.ic_residence_permit,
            type = DocumentType.RESIDENCE_PERMIT
        )

        //ITA has an additional card type
        if (issuingCountryIso3 == "ITA") {
            // Only ITA gets this fifth option, so every other country produces exactly four.
            addOption(
                state = if (supportedDocuments.any { it.type == DocumentType.PAPER_ID }) {
                    OptionState.UNCHECKED
                } else {
                    OptionState.NOT_ACCEPTED
                },
                text = StringResource.localised(R.string.step_document_type_document_type_PaperID),
                iconRes = R.drawable.ic_paper_id,
                type = DocumentType.PAPER_ID
            )
        }

        // Sorting runs after every option is added, and sortWith is stable, so the insertion order
        // above only decides the order of options the comparator treats as equal.
        sortWith(documentOptionsComparator)
    }

    /**
     * Appends one option built from the arguments; the Boolean returned by add is passed through
     * and not used by the callers here.
     */
    private fun MutableList<DocumentOption>.addOption(
        state: OptionState,
        text: StringResource,
        @DrawableRes iconRes: Int,
        type: DocumentType
    ) = this.add(DocumentOption(state, text, iconRes, type))

    /**
     * Mutates the list in place, checking at most one option: the first whose type satisfies
     * isSelected and whose isAccepted is true.
     */
    fun markSelected(options: MutableList<DocumentOption>, isSelected: (DocumentType) -> Boolean) {
        val index = options.indexOfFirst { isSelected(it.type) && it.isAccepted }
        // When no option matches, the list is left unchanged, and other options are never
        // unchecked here.
        if (index != -1) {
            options.set(index, options[index].copy(state = OptionState.CHECKED))
        }

    }

}
