/*
 * Builds each MRZ validator through DocumentModule and runs it on MrzInfo parsed from a two-line
 * passport MRZ, asserting the exact set of DocumentValidationError returned. check wraps the MRZ
 * with a 4x4 bitmap in an MrzScanResult and validates it for a single front-side step inside
 * runBlocking. Every test pairs a failing MRZ with valid, which must give an empty set, so valid
 * has to pass all four validators whatever day the tests run.
 */
package com.welrora.vision.internal

import android.graphics.Bitmap
import com.welrora.core.DocumentFileSide
import com.welrora.core.DocumentType
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.ScannerImage
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The document scanner's MRZ checks, as its module builds them, on made-up passport MRZs whose
 * check digits follow the 7-3-1 rule.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentValidationRulesTest {
    private val line1 = "P<UTOMUSTERMANN<<ERIKA<ANNA<<<<<<<<<<<<<<<<<\n"
    /**
     * Built at run time so that valid never counts as expired, unlike expired, whose fixed expiry
     * 210801 (check digit 4) is already past.
     */
    private val valid = line1 + expiringIn5Years("C01X00T478UTO8308126F")
    private val expired = line1 + "C01X00T478UTO8308126F2108014<<<<<<<<<<<<<<02"
    /**
     * Differs from expired only in the birth date 150812 (check 3) and the expiry 310801 (check
     * 1), so only the birth date should trip the age rule.
     */
    private val bornIn2015 = line1 + "C01X00T478UTO1508123F3108011<<<<<<<<<<<<<<02"
    private val passportConfig = DocumentScannerConfig(type = DocumentType.PASSPORT)
    private val dataSource = object : ScannerDataSource<DocumentScannerConfig> {
        override val shouldStartAutomatically = true
        override fun config() = passportConfig
        override fun contentDetectionArea() = MrzBox(0, 0, 4, 4)
    }
    /**
     * The second lambda throws if invoked, so a validator that reached for it would fail the test.
     */
    private val module = DocumentModule({ passportConfig }, { error("no scan") }, { dataSource }, dataSource)
    private val step = StepConfig(DocumentScannerStep(0, DocumentFileSide.FRONT, false, true), 0, true)

    /** The rest of line 2 after [start], with an expiry five years from today and its check digits. */
    private fun expiringIn5Years(start: String): String {
        val expiry = LocalDate.now().plusYears(5).format(DateTimeFormatter.ofPattern("yyMMdd"))
        // Digits keep their value, < counts 0 and A to Z count 10 to 35, weighted 7, 3, 1 in turn
        // and summed mod 10; for 830812, 56+9+0+56+3+2 = 126 gives 6.
        fun digit(field: String) = field.mapIndexed { i, c ->
            (if (c.isDigit()) c - '0' else if (c == '<') 0 else c - 'A' + 10) * intArrayOf(7, 3, 1)[i % 3]
        }.sum() % 10
        val rest = expiry + digit(expiry) + "<<<<<<<<<<<<<<0"
        // The final digit covers the document number with its check (first 10 characters), the
        // birth date with its check (13 until 20) and all of rest.
        return start + rest + digit(start.take(10) + start.substring(13, 20) + rest)
    }

    private fun check(validator: DocumentStepValidator, mrz: String) = runBlocking {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        validator.validate(MrzScan.MrzScanResult(ScannerImage(bitmap, bitmap), MrzInfo.create(mrz)!!), step)
    }

    @Test
    fun expiredDocument() {
        val validator = module.provideDocumentExpirationDateValidator()
        assertEquals(setOf(DocumentValidationError.DOCUMENT_EXPIRED), check(validator, expired))
        assertEquals(emptySet<DocumentValidationError>(), check(validator, valid))
    }

    @Test
    fun personUnderMinimumAge() {
        val validator = module.provideDocumentBirthDateValidator(passportConfig)
        assertEquals(setOf(DocumentValidationError.PERSON_NOT_ADULT), check(validator, bornIn2015))
        assertEquals(emptySet<DocumentValidationError>(), check(validator, valid))
    }

    @Test
    fun wrongDocumentType() {
        assertEquals(setOf(DocumentValidationError.DOCUMENT_TYPE_INVALID),
            check(module.provideDocumentTypeValidator(DocumentScannerConfig(type = DocumentType.ID_CARD)), valid))
        assertEquals(emptySet<DocumentValidationError>(), check(module.provideDocumentTypeValidator(passportConfig), valid))
    }

    @Test
    fun badCheckDigit() {
        val validator = module.provideDocumentMrzValidator()
        assertEquals(setOf(DocumentValidationError.MRZ_NOT_VALID), check(validator, valid.replace("C01X00T478", "C01X00T479")))
        assertEquals(emptySet<DocumentValidationError>(), check(validator, valid))
    }
}
