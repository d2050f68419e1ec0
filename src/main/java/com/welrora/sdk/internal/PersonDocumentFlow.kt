/*
 * Keeps the state of one person-and-document check: identity fields pass straight through to the
 * wrapped Document and Person, while flags, rules and NFC state live here. Setting the issuing
 * country rebuilds the selectable documents and clears rules, and setting document details then
 * rebuilds rules for that country. A scan refills both objects and drops earlier chip state, and a
 * chip result fills them again and may feed tax info.
 */
package com.welrora.sdk.internal

import android.nfc.NfcAdapter
import com.welrora.core.CountryNetworkModel
import com.welrora.core.DocumentType
import com.welrora.core.Gender
import com.welrora.core.VideoDuration
import com.welrora.core.mrz.IdlMrzInfo
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.kyc.Document
import com.welrora.kyc.DocumentValidationError
import com.welrora.kyc.Person
import com.welrora.kyc.PersonValidationError
import com.welrora.nfc.NfcData
import com.welrora.nfc.NfcScannerResult
import com.welrora.nfc.NfcScannerSecurityKey
import com.welrora.nfc.PersonalDetails
import com.welrora.orca.document.fill
import com.welrora.orca.kyc.KycDocumentFlowConfig
import com.welrora.orca.kyc.getAlpha3
import com.welrora.orca.nfc.fill
import com.welrora.vision.RecordingType
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentValidationConfig
import com.welrora.vision.document.MrzValidationPolicy
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class PersonDocumentFlow(
    private val document: Document,
    private val person: Person,
    private val supportedCountries: List<CountryNetworkModel>,
    override val countries: List<CountryItem>,
    private val flowConfig: KycDocumentFlowConfig?,
    private val nfcAdapter: NfcAdapter?,
    private val taxResultRepository: TaxResult,
    orcaConfiguration: Reader
) : ScannerComponent {

    /**
     * Both flags are read once, at construction, from orcaConfiguration.
     */
    override val isComplete2: Boolean = orcaConfiguration.orcaPrimary
    override val isReady2: Boolean = orcaConfiguration.orcaSecondary

    // Raw MRZ string captured from MRZ-based IDL documents.
    // Used to create an MRZ-based NFC security key.
    private var rawMrz: String? = null

    /**
     * The field is written first so the repository and rule update see the new country; null
     * details empty rules on every country change, though documentDetails keeps its value.
     */
    override var documentIssuingCountry: CountryItem? = null
        set(value) {
            field = value
            taxResultRepository.issuingCountry(value)

            updateDocumentRules(documentIssuingCountry = value, documentDetails = null)
            selectableDocuments = if (value != null) DocumentDetails.detailsFor(value, supportedCountries) else emptyList()
        }

    /**
     * This and the next five properties have no field of their own, so validate() and the NFC key
     * see each write at once.
     */
    override var documentNumber: String?
        get() = document.number
        set(value) { document.number = value }

    override var expirationDate: Date?
        get() = document.expirationDate
        set(value) { document.expirationDate = value }

    override var birthDate: Date?
        get() = person.birthDate
        set(value) { person.birthDate = value }

    override var firstName: String?
        get() = person.firstName
        set(value) { person.firstName = value }

    override var lastName: String?
        get() = person.lastName
        set(value) { person.lastName = value }

    override var gender: Gender?
        get() = person.gender
        set(value) { person.gender = value }

    override var isConfirmed: Boolean = false

    override var isSkipped: Boolean = false

    /**
     * A non-null result fills document and person from the chip; setting null, as resetNfc does,
     * only clears the field and undoes nothing already filled.
     */
    override var nfcResult: NfcScannerResult? = null
        set(value) {
            field = value
            if (value != null) {
                document.fill(value)
                person.fill(value)

                // tax info
                taxResultRepository.taxInfo?.let { (country, taxInfo) ->
                    val mrzInfo = value.getData<MrtdMrzInfo>(NfcData.NfcDataType.MRZ_INFO)
                    // Tax info changes only when the chip's MRZ issuing country, after
                    // normalizeCountryCode, equals the tax country's alpha-3 code; a chip reading
                    // D matches a tax country whose alpha-3 is DEU.
                    mrzInfo?.issuingCountry?.let { mrzIssuingCountry ->
                        val issuingCountry = normalizeCountryCode(mrzIssuingCountry)
                        if (issuingCountry == country.getAlpha3()) {
                            val details = value.getData<PersonalDetails>(NfcData.NfcDataType.PERSONAL_DETAILS)
                            // With no personal number on the chip, the tax fields keep their
                            // values.
                            details?.personalNumber?.let {
                                taxInfo?.taxationCountryCode = issuingCountry
                                taxInfo?.taxpayerIdentificationNumber = it
                            }
                        }
                    }
                }
            }
        }

    /**
     * Each of these four checks only that a chip result exists and the person field is non-null,
     * not that the value came from the chip.
     */
    override val hasNfcLastName: Boolean
        get() = nfcResult != null && person.lastName != null

    override val hasNfcFirstName: Boolean
        get() = nfcResult != null && person.firstName != null

    override val hasNfcGender: Boolean
        get() = nfcResult != null && person.gender != null

    override val hasNfcNationality: Boolean
        get() = nfcResult != null && person.nationalityCode != null

    override var selectableDocuments: List<DocumentDetails> = emptyList()

    /**
     * For other countries, updateDocumentRules leaves this unchanged, and it is already empty
     * because any country change clears it first.
     */
    override var rules: List<DocumentVersion> = emptyList()

    override var documentDetails: DocumentDetails? = null
        set(value) {
            field = value
            updateDocumentRules(documentIssuingCountry = documentIssuingCountry, documentDetails = value)
        }

    /**
     * Both dates are cut to UTC midnight and the threshold is today minus minPersonAge years;
     * someone whose 18th birthday is today equals it and passes, one day younger fails. With a
     * birth date but no selected document, getScannerConfig throws.
     */
    override val isOfMinimumAge: Boolean get() {
        val birthDay = birthDate?.let { addYearsToDay(it) } ?: return false
        val years = addYearsToDay(Date(), addingYears = -getScannerConfig().validationConfig.minPersonAge)
        return birthDay == years || birthDay.before(years)
    }

    // special handling of Dutch NFC document key (MRZ based)
    override val nfcSecurityKey: NfcKeyResult?
        get() {
            // The Dutch licence key comes only from rawMrz, so it stays null until a scan gives an
            // error-free IDL MRZ; other types need all three values, and Locale.ROOT keeps the
            // upper-cased number independent of device locale.
            return if (documentDetails?.type == DocumentType.DUTCH_DRIVERS_LICENSE) {
                rawMrz?.let {
                    NfcKeyResult.MrzKeyResult(NfcScannerSecurityKey.createWithIdlMrz(it))
                }
            } else {
                documentNumber?.let { number ->
                    expirationDate?.let { expirationDate ->
                        birthDate?.let { birthDate ->
                            NfcKeyResult.MrtdKeyResult(NfcScannerSecurityKey.createWithMrtdData(number.uppercase(Locale.ROOT), birthDate, expirationDate))
                        }
                    }
                }
            }
        }

    override val documentType: DocumentType
        get() = documentDetails?.type ?: error("Requesting document type before document was selected")

    /**
     * The chip's key; the chip is read only when shouldSkipNfc() found one.
     */
    override val documentData: NfcKeyResult
        get() = nfcSecurityKey ?: error("Requesting the NFC key before the document's number and dates are known")

    /**
     * Runs person.validate() once per check and ignores the document number and dates.
     */
    override val isComplete: Boolean
        get() = isFirstNameValid() && isLastNameValid() && isPersonGenderCorrect()

    override fun isEnabled(): Boolean = nfcAdapter?.isEnabled == true

    /**
     * fillFromScan writes first, then resetNfc drops chip state from an earlier document; rawMrz
     * is overwritten on every scan and becomes null without an error-free IDL MRZ, so an old MRZ
     * cannot build a key.
     */
    override fun onScanResult(documentScannerResult: DocumentScannerResult) {
        fillFromScan(documentScannerResult)
        resetNfc()

        // store raw IDL MRZ string for NFC key creation (only when it has no validation errors)
        rawMrz = (documentScannerResult.mrzInfo as? IdlMrzInfo)
            ?.takeIf { it.validationErrors.isEmpty() }?.rawMrz
    }

    private fun resetNfc() {
        document.nfc = null
        nfcResult = null
        isConfirmed = false
        isSkipped = false
    }

    private fun normalizeCountryCode(alpha3Code: String): String {
        // the single-letter country code "D" stands for "DEU"
        return if (alpha3Code == "D") "DEU" else alpha3Code
    }

    /**
     * Mutates the passed calendar; month uses Calendar's zero-based numbering, and the zone is set
     * to UTC before .time computes the instant, so the fields are read as UTC.
     */
    private fun buildDate(
        calendar: Calendar,
        day: Int,
        month: Int,
        year: Int,
        hour: Int = 0,
        minute: Int = 0,
        second: Int = 0,
        milliseconds: Int = 0
    ): Date {
        return calendar.apply {
            set(year, month, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, second)
            set(Calendar.MILLISECOND, milliseconds)
            timeZone = TimeZone.getTimeZone("UTC")
        }.time
    }

    /**
     * Either input null gives empty rules. For FRA or ROU, choosing ID_CARD or FRENCH_ID_CARD
     * yields the same two versions: an ID_CARD copy of the selected details with a fixed issue
     * date and a FRENCH_ID_CARD copy with none; other types there give an empty list.
     */
    private fun updateDocumentRules(documentIssuingCountry: CountryItem?, documentDetails: DocumentDetails?) {
        // update list of documents to choose from
        selectableDocuments = if (documentIssuingCountry != null) DocumentDetails.detailsFor(documentIssuingCountry, supportedCountries) else emptyList()

        // update document details/versions
        if (documentIssuingCountry == null || documentDetails == null) {
            rules = emptyList()
            return
        }

        val calendar = Calendar.getInstance()
        when (documentIssuingCountry.alpha3) {
            "FRA" -> {
                rules = when (documentDetails.type) {
                    DocumentType.ID_CARD, DocumentType.FRENCH_ID_CARD -> {
                        val idCard = DocumentVersion(
                            country = documentIssuingCountry,
                            issueDate = buildDate(calendar = calendar, year = 2021, month = 2, day = 15),
                            details = documentDetails.copy(type = DocumentType.ID_CARD)
                        )
                        val frenchIdCard = DocumentVersion(
                            country = documentIssuingCountry,
                            issueDate = null,
                            details = documentDetails.copy(type = DocumentType.FRENCH_ID_CARD)
                        )
                        listOf(idCard, frenchIdCard)
                    }
                    else -> emptyList()
                }
            }

            "ROU" -> {
                rules = when (documentDetails.type) {
                    DocumentType.ID_CARD, DocumentType.FRENCH_ID_CARD -> {
                        val idCard = DocumentVersion(
                            country = documentIssuingCountry,
                            issueDate = buildDate(calendar = calendar, year = 2021, month = 7, day = 2),
                            details = documentDetails.copy(type = DocumentType.ID_CARD)
                        )
                        val frenchIdCard = DocumentVersion(
                            country = documentIssuingCountry,
                            issueDate = null,
                            details = documentDetails.copy(type = DocumentType.FRENCH_ID_CARD)
                        )
                        listOf(idCard, frenchIdCard)
                    }
                    else -> emptyList()
                }
            }
        }
    }

    /**
     * Keeps the input's UTC calendar day at midnight, then adds the years; Calendar.add clamps the
     * day, so a leap day moved to a non-leap year lands on the last day of February.
     */
    private fun addYearsToDay(date: Date, addingYears: Int? = null): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            addingYears?.let {
                add(Calendar.YEAR, it)
            }
        }
        return calendar.time
    }

    private fun supportsAngledSteps(): Boolean {
        return flowConfig?.includeAngledSteps ?: true
    }

    private fun documentVideoDuration(): VideoDuration {
        return flowConfig?.videoDuration ?: VideoDuration.DEFAULT
    }

    /**
     * Throws NullPointerException until documentDetails is set; recording type, MRZ policy and the
     * minimum age of 18 are fixed here, and isOfMinimumAge reads that age back.
     */
    override fun getScannerConfig(): DocumentScannerConfig {
            val documentType = documentDetails?.type ?: throw NullPointerException("Document type is not provided either via Builder or from Document Type selection screen")
            val includeAngledSteps = supportsAngledSteps()
            val recordingType = RecordingType.VIDEO_ONLY
            val mrzPolicy = MrzValidationPolicy.NORMAL
            val videoDuration = documentVideoDuration()
            // minimum person age, supported countries
            val validationConfig = DocumentValidationConfig(18, supportedCountries)

            return DocumentScannerConfig(
                documentType,
                includeAngledSteps,
                false,
                recordingType,
                mrzPolicy,
                validationConfig,
                videoDuration,
                10L
            )
    }

    /**
     * Each validity check runs a full validate() and looks for one error.
     */
    override fun isDocumentNumberValid(): Boolean {
        return !document.validate().contains(DocumentValidationError.INVALID_NUMBER)
    }

    override fun isLastNameValid(): Boolean {
        return !person.validate().contains(PersonValidationError.INVALID_LAST_NAME)
    }

    override fun isFirstNameValid(): Boolean {
        return !person.validate().contains(PersonValidationError.INVALID_FIRST_NAME)
    }

    override fun isPersonGenderCorrect(): Boolean {
        return !person.validate().contains(PersonValidationError.INVALID_GENDER)
    }

    /**
     * True for zero or one rule, so only the FRA and ROU ID card cases give false.
     */
    override fun hasAtMostOneDocumentVersion(): Boolean {
        return rules.size < 2
    }

    // NFC is skipped unless it is enabled, the device has an adapter,
    // the document expires on or after the NFC date and a security key can be built
    override fun shouldSkipNfc(): Boolean {
        val includeNfcStep = flowConfig?.includeNfcFlow ?: false
        val hasNfcAdapter = nfcAdapter != null
        // A missing NFC expiry date or document expiration date skips NFC before the other checks
        // count.
        val documentNfcExpiryDate = documentDetails?.nfcExpiryDate ?: return true
        val documentExpiryDate = document.expirationDate ?: return true
        // Compares full instants, not UTC days as isDocumentNotExpired does; an equal instant
        // passes.
        val expiresAfterNfcDate = documentExpiryDate >= documentNfcExpiryDate
        val hasNfcKey = nfcSecurityKey != null

        return !(includeNfcStep && hasNfcAdapter && expiresAfterNfcDate && hasNfcKey)
    }

    /**
     * Time of day is ignored because both sides are cut to UTC midnight.
     */
    override fun isDocumentNotExpired(): Boolean {
        val docExpirationDate = expirationDate?.let { addYearsToDay(it) } ?: return false
        val todayDate = addYearsToDay(Date())
        return docExpirationDate == todayDate || docExpirationDate.after(todayDate) // a document expiring today is still valid
    }

    /**
     * Document fields are nulled before filling so values a new scan lacks do not survive from an
     * earlier one; person gets no such clearing.
     */
    private fun fillFromScan(result: DocumentScannerResult) {
        // clean ahead
        document.number = null
        document.issueDate = null
        document.expirationDate = null
        document.images = null
        document.nfc = null
        document.fill(result)
        person.fill(result)
    }

}
