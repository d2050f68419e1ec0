/*
 * Builds the NFC summary screen state from the scanner result held in the ConfigSource and turns
 * screen events into analytics plus effects or state updates. The state is the chip photo with
 * header and button labels. It is filled with MRZ fields when the chip has MRZ info and with basic
 * IDL fields otherwise. Dates go through the DateFormatter, and nationality codes go through the
 * repository's country list and the StringResolver. Building needs a scanner result that carries a
 * photo and throws when either is missing.
 */
package com.welrora.sdk.internal

import android.graphics.Bitmap
import com.welrora.core.DocumentType
import com.welrora.core.Gender
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.nfc.IdlBasicInfo
import com.welrora.nfc.NfcData
import com.welrora.nfc.NfcScannerResult
import com.welrora.sdk.R
import com.welrora.sdk.internal.Timer.Event
import kotlinx.coroutines.CoroutineScope
import java.util.Date

internal class NfcSummaryViewModel(
    private val repository: ConfigSource,
    private val stringExtractor: StringResolver,
    private val dateFormatter: DateFormatter,
    private val analytics: AnalyticsSink<Event>,
    coroutineScope: CoroutineScope,
) : BaseViewModel<ScanState, NfcSummaryState, FlowEvent2>(coroutineScope) {

    private val labelFirstName = StringResource.factory.localised(R.string.step_document_nfc_summary_label_first_name)
    private val labelLastName = StringResource.factory.localised(R.string.step_document_nfc_summary_label_last_name)
    private val labelGender = StringResource.factory.localised(R.string.step_personal_details_label_gender)
    private val labelBirth = StringResource.factory.localised(R.string.step_document_nfc_summary_label_birth)
    /**
     * Chosen once at construction from the repository's current values. An alpha3 of ESP with
     * ID_CARD gives the Spanish ID label, while ESP with any other type, or no selected country,
     * gives the generic one.
     */
    private val labelDocumentNumber = if (selectedCountry?.alpha3 == "ESP" && documentType == DocumentType.ID_CARD) {
        StringResource.factory.localised(R.string.step_document_nfc_summary_label_document_number_esp_id)
    } else {
        StringResource.factory.localised(R.string.step_document_nfc_summary_label_document_number)
    }
    private val labelExpiry = StringResource.factory.localised(R.string.step_document_nfc_summary_label_expire)
    private val labelNationality = StringResource.factory.localised(R.string.nfc_summary_label_nationality)

    override val viewStateProvider: () -> NfcSummaryState =  { build() }

    /**
     * A getter without a backing field, so each read returns the repository's current value.
     */
    private val selectedCountry: CountryItem?
        get() = repository.documentIssuingCountry

    private val documentType: DocumentType
        get() = repository.documentType

    /**
     * Failed confirms, Done dismisses and Idle (the screen shown) re-renders. Each one also logs
     * analytics when a country is selected.
     */
    override fun handleEvent(event: ScanState) = when (event) {
        is ScanState.Failed -> onContinueClicked()
        is ScanState.Done -> onBackClicked()
        is ScanState.Idle -> onDetailsClicked()
    }

    // MRZ data takes precedence; driving licence chips only carry the basic IDL info.
    private fun build(): NfcSummaryState {
        // If nfcResult is null, either requireScannerResult call throws. If the chip has neither
        // MRZ nor IDL info, the state keeps its empty field map.
        var result = buildInitialState()
        val mrzInfo = findMrzInfo(requireScannerResult())
        if (mrzInfo != null) {
            result = mapMrzState(mrzInfo, result)
            return result
        }
        val idlInfo = findIdlInfo(requireScannerResult())
        if (idlInfo != null) {
            result = mapIdlState(idlInfo, result)
        }
        return result
    }

    private fun buildInitialState(): NfcSummaryState {
        val headerText = StringResource.factory.localised(R.string.step_document_nfc_summary_header)
        // A missing photo aborts the whole build with NullPointerException rather than giving a
        // state without an image.
        val photo = requireScannerResult().getData<Bitmap>(NfcData.NfcDataType.PHOTO)
                ?: throw NullPointerException("Photo is always present on document chips!")
        val fields: Map<StringResource, NfcSummaryState.FieldValue> = mapOf()
        val continueLabel = StringResource.factory.localised(R.string.shared_button_continue)
        val backLabel = StringResource.factory.localised(R.string.shared_button_back)
        return NfcSummaryState(
            headerText = headerText,
            image = photo,
            fieldValues = fields,
            continueButtonText = continueLabel,
            backButtonText = backLabel
        )
    }

    private fun onBackClicked() {
        // Analytics are skipped when no country is selected, but the Dismissed effect is always
        // emitted.
        selectedCountry?.let {
            analytics.track(Event.Back(documentType, it))
        }
        setEffect {
            FlowEvent2.FlowEventResult.Dismissed
        }
    }

    private fun onContinueClicked() {
        selectedCountry?.let {
            analytics.track(Event.Continue(documentType, it))
        }
        setEffect {
            FlowEvent2.FlowEventResult.Confirmed
        }
    }

    private fun onDetailsClicked() {
        selectedCountry?.let {
            analytics.track(Event.Details(documentType, it))
        }
        // Rebuilds from the repository, so the fields match the scanner result at the moment of
        // this event.
        setState {
            build()
        }
    }

    /**
     * The safe cast gives null both when the data is absent and when it has another type.
     */
    private fun findMrzInfo(result: NfcScannerResult): MrtdMrzInfo? =
        result.getData<Any>(NfcData.NfcDataType.MRZ_INFO) as? MrtdMrzInfo

    /**
     * Seven entries, and mapOf keeps insertion order, so iteration follows the listed order.
     * Gender is the only localised value.
     */
    private fun mapMrzState(info: MrtdMrzInfo, state: NfcSummaryState): NfcSummaryState =
        state.copy(
            fieldValues = mapOf(
                labelFirstName to NfcSummaryState.FieldValue.Text(info.firstNames.joinNames()),
                labelLastName to NfcSummaryState.FieldValue.Text(info.lastNames.joinNames()),
                labelGender to NfcSummaryState.FieldValue.Localised(info.gender.getGenderLabel()),
                labelBirth to NfcSummaryState.FieldValue.Text(info.birthDate.dateFormatted()),
                labelDocumentNumber to NfcSummaryState.FieldValue.Text(info.documentNumber),
                labelExpiry to NfcSummaryState.FieldValue.Text(info.expirationDate.dateFormatted()),
                labelNationality to NfcSummaryState.FieldValue.Text(info.nationality.countryName()),
            )
        )

    /**
     * Five entries, since basic IDL info supplies no gender or nationality rows.
     */
    private fun mapIdlState(info: IdlBasicInfo, state: NfcSummaryState): NfcSummaryState =
        state.copy(
            fieldValues = mapOf(
                labelFirstName to NfcSummaryState.FieldValue.Text(info.firstName),
                labelLastName to NfcSummaryState.FieldValue.Text(info.lastName),
                labelBirth to NfcSummaryState.FieldValue.Text(info.birthDate.dateFormatted()),
                labelDocumentNumber to NfcSummaryState.FieldValue.Text(info.documentNumber),
                labelExpiry to NfcSummaryState.FieldValue.Text(info.expirationDate.dateFormatted()),
            )
        )

    private fun findIdlInfo(result: NfcScannerResult): IdlBasicInfo? {
        val idlData = result.getData<Any>(NfcData.NfcDataType.IDL_BASIC_INFO) as? IdlBasicInfo
        return idlData
    }

    /**
     * A null date renders as an empty string.
     */
    private fun Date?.dateFormatted(): String = if (this != null) {
        dateFormatter.format2(this)
    } else {
        ""
    }

    // Resolves an alpha-3 code to its localised nationality, falling back to the code itself.
    private fun String.countryName(): String =
        repository.countries.firstOrNull {
            // Takes the first country whose alpha3 matches. A match whose nationality is null also
            // falls back to the raw code.
            it.alpha3 == this
        }?.nationality?.let {
            stringExtractor.resolve(it)
        } ?: this

    /**
     * Exhaustive over the three Gender values, each mapped to its own localised label.
     */
    private fun Gender.getGenderLabel(): StringResource = when (this) {
        Gender.MALE -> StringResource.factory.localised(R.string.step_personal_details_gender_male)
        Gender.FEMALE -> StringResource.factory.localised(R.string.step_personal_details_gender_female)
        Gender.UNKNOWN -> StringResource.factory.localised(R.string.step_personal_details_gender_unspecified)
    }

    /**
     * For example, [ANNA, MARIA] gives "ANNA MARIA". reduce throws UnsupportedOperationException
     * on an empty list, so each name list needs at least one entry.
     */
    private fun List<String>.joinNames() = reduce { acc, str ->
        "$acc $str"
    }

    /**
     * Throws IllegalStateException when the repository holds no nfcResult.
     */
    private fun requireScannerResult(): NfcScannerResult =
        repository.nfcResult ?: error("Summary was launched without scanner!")
}
