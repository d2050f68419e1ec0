package com.welrora.core

import com.welrora.core.mrz.IdlMrzInfo
import com.welrora.core.mrz.IdlMrzInfoValidationError
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrtdMrzInfoValidationError.INVALID_BIRTH_DATE
import com.welrora.core.mrz.MrtdMrzInfoValidationError.INVALID_EXPIRATION_DATE
import com.welrora.core.mrz.MrtdMrzInfoValidationError.INVALID_TOTAL_CHECKSUM
import com.welrora.core.mrz.MrzInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.text.SimpleDateFormat

/**
 * Made-up MRZ lines of each layout, with check digits computed by the 7-3-1 rule, read as the
 * document scanner's detector reads them.
 */
class MrzInfoTest {

    private val passport = "P<UTOMUSTERMANN<<ERIKA<ANNA<<<<<<<<<<<<<<<<<\nC01X00T478UTO8308126F3108011<<<<<<<<<<<<<<00"
    private fun day(date: java.util.Date) = SimpleDateFormat("yyyy-MM-dd").format(date)

    @Test
    fun eachLayoutIsReadWithItsFields() {
        val p = MrzInfo.create(passport) as MrtdMrzInfo
        assertEquals(listOf("C01X00T47", "UTO", "UTO", "1983-08-12", "2031-08-01", "FEMALE"),
            listOf(p.documentNumber, p.issuingCountry, p.nationality, day(p.birthDate), day(p.expirationDate), p.gender.name))
        assertEquals(listOf(listOf("MUSTERMANN"), listOf("ERIKA", "ANNA"), emptyList<Any>()), listOf(p.lastNames, p.firstNames, p.validationErrors))

        // A 12 character number goes on after a filler, with its check digit behind it.
        val id = MrzInfo.create("IDUTOL01X00T47<1237<<<<<<<<<<<\n9602290M3401055UTO<<<<<<<<<<<4\nDOE<<JOHN<<<<<<<<<<<<<<<<<<<<<") as MrtdMrzInfo
        assertEquals(listOf("L01X00T47123", "1996-02-29", "MALE", listOf("DOE"), listOf("JOHN"), emptyList<Any>()),
            listOf(id.documentNumber, day(id.birthDate), id.gender.name, id.lastNames, id.firstNames, id.validationErrors))
        assertEquals(92, id.rawMrz.length)

        // A 10 character number of a two-line card goes on in the optional data.
        val td2 = MrzInfo.create("I<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<\nD23145890<UTO7408122F320415376<<<<<0") as MrtdMrzInfo
        assertEquals(listOf("D231458907", emptyList<Any>()), listOf(td2.documentNumber, td2.validationErrors))

        // The old French card has no expiry date.
        val fr = MrzInfo.create("IDFRADUPONT<<<<<<<<<<<<<<<<<<<750123\n8806923102858ANNE<<MARIE<<<6504223F1") as MrtdMrzInfo
        assertEquals(listOf("880692310285", "FRA", listOf("DUPONT"), listOf("ANNE", "MARIE"), listOf(INVALID_EXPIRATION_DATE)),
            listOf(fr.documentNumber, fr.nationality, fr.lastNames, fr.firstNames, fr.validationErrors))

        // Text recognition's "l" for a digit in the prefix is read as 1.
        val dl = MrzInfo.create("Dl NLD15094962111659VW87XK84X33") as IdlMrzInfo
        assertEquals(listOf("5094962111", emptyList<Any>()), listOf(dl.documentNumber, dl.validationErrors))
    }

    @Test
    fun failedChecksAreReportedAndOtherTextIsNoMrz() {
        // Birth date 830813 no longer matches its check digit 6, nor the final one.
        val p = MrzInfo.create(passport.replace("8308126", "8308136")) as MrtdMrzInfo
        assertEquals(listOf(INVALID_BIRTH_DATE, INVALID_TOTAL_CHECKSUM), p.validationErrors)

        val dl = MrzInfo.create("D1NLD15094962111659VW87XK84X34") as IdlMrzInfo
        assertEquals(listOf(IdlMrzInfoValidationError.INVALID_TOTAL_CHECKSUM), dl.validationErrors)

        assertNull(MrzInfo.create("P<UTOMUSTERMANN<<ERIKA"))
    }
}
