/*
 * Tests the JSON adapters around NFC reading without a chip. NfcInputProcessorImpl.fromJson parses
 * the input and its configuration. NfcOutputProcessorImpl.handle turns a Result holding an
 * NfcScannerResult, or a failure, into output JSON or a thrown JsonError. Errors are compared as
 * (errorCode, errorMessage) pairs. Both decoding failures shown share code 800 and differ only in
 * the message, which names the key and its path.
 */
package com.welrora.adapters.nfc

import com.welrora.nfc.IdlBasicInfo
import com.welrora.nfc.NfcData
import com.welrora.nfc.NfcDataGroup
import com.welrora.nfc.NfcScannerResult
import com.welrora.orca.nfc.Canceled
import com.welrora.orca.nfc.NfcNotSupported
import com.welrora.orca.nfc.Unexpected
import com.welrora.orca.nfc.WrongUnlockKey
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.nfc.NfcOrcaStandaloneConfig
import com.welrora.scanners.config.orca.nfc.NfcStandaloneConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NfcAdaptersTest {

    /**
     * The configuration text is inserted as-is into the outer object beside nfcType, so it must be
     * valid JSON object text.
     */
    private fun input(nfcType: String, configuration: String) =
        NfcInputProcessorImpl().fromJson("""{"nfcType":"$nfcType","configuration":$configuration}""").configuration

    /**
     * assertThrows returns the thrown JsonError, which is reduced to its code and message.
     */
    private fun inputError(nfcType: String, configuration: String) =
        assertThrows(JsonError::class.java) { input(nfcType, configuration) }.let { it.errorCode to it.errorMessage }

    @Test
    fun aBadDateOrAMissingKeyIsADecodingError() {
        // The key is present but its dotted form is not accepted, while the hyphenated form used
        // for expiryDate is; the error names the key, not the whole document.
        assertEquals(
            800 to "Could not decode value for key 'birthDate' at path 'configuration'.",
            inputError("mrtdDefault", """{"documentType":"passport","documentNumber":"C01","birthDate":"12.08.1964","expiryDate":"2031-10-31"}"""),
        )
        // The mrtdCan type requires canNumber in its configuration.
        assertEquals(
            800 to "Missing value for key 'canNumber' at path 'configuration'.",
            inputError("mrtdCan", """{"documentType":"idCard"}"""),
        )
        // A missing top-level key is reported with an empty path, meaning the root object.
        assertEquals(
            800 to "Missing value for key 'nfcType' at path ''.",
            assertThrows(JsonError::class.java) { NfcInputProcessorImpl().fromJson("{}") }.let { it.errorCode to it.errorMessage },
        )
    }

    /** Each NfcError becomes its JSON error; anything else is Unexpected. */
    @Test
    fun errorsMapToTheirCodes() {
        val processor = NfcOutputProcessorImpl(RuntimeEnvironment.getApplication())
        val config = NfcStandaloneConfig()
        // The helper keeps only the code of the JsonError that handle throws for each failure.
        fun code(error: Throwable) =
            assertThrows(JsonError::class.java) { processor.handle(Result.failure(error), config) }.errorCode
        // In order: WrongUnlockKey gives 1101, NfcNotSupported 1100, Canceled 802, Unexpected 803,
        // and a plain IllegalStateException, which is not one of these, also falls through to 803.
        assertEquals(
            listOf(1101, 1100, 802, 803, 803),
            listOf(WrongUnlockKey, NfcNotSupported, Canceled, Unexpected("chip"), IllegalStateException()).map(::code),
        )
    }

    /** A licence read without photo: idlInfo with the MRZ it was opened with, groups as hex, no image. */
    @Test
    fun successWritesIdlInfoAndDataGroups() {
        val info = IdlBasicInfo("ANNA", "JANSEN", null, "ROTTERDAM", "5094962111", null, null)
        val result = NfcScannerResult(
            listOf(NfcData(NfcData.NfcDataType.IDL_BASIC_INFO, info)),
            listOf(NfcDataGroup(1, byteArrayOf(0x0A, 0xFF.toByte()))),
            null,
            NfcScannerResult.Metadata(Date(0), null),
        )
        // The MRZ appears only in this configuration, not in the chip data, so its presence in
        // idlInfo shows it is copied from the config.
        val config = NfcStandaloneConfig(NfcOrcaStandaloneConfig.NfcIdlMrzConfig("D1NLD15094962111659VV7N3NX41"))
        val json = JSONObject(NfcOutputProcessorImpl(RuntimeEnvironment.getApplication()).handle(Result.success(result), config))
        assertEquals("D1NLD15094962111659VV7N3NX41", json.getJSONObject("idlInfo").getString("mrz"))
        assertEquals("JANSEN", json.getJSONObject("idlInfo").getString("lastName"))
        // Bytes 0x0A and 0xFF become lowercase two-digit hex "0aff"; the signed byte -1 still
        // prints as "ff".
        assertEquals("""[{"groupNumber":1,"data":"0aff"}]""", json.getJSONArray("nfcDataGroups").toString())
        // Absent parts are left out entirely rather than written as null.
        assertTrue(!json.has("image") && !json.has("metadata") && !json.has("mrzInfo"))
    }
}
