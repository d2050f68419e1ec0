/*
 * Checks both sides of the document adapters. DocumentInputProcessorImpl decodes a configuration
 * that names a document type and its supported countries. DocumentOutputProcessorImpl turns a
 * failed scan result into a JsonError carrying a numeric code.
 */
package com.welrora.adapters.document

import com.welrora.core.DocumentType
import com.welrora.orca.document.Canceled
import com.welrora.orca.document.DocumentExpired
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.vision.document.DocumentScannerResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DocumentAdaptersTest {

    /**
     * One country with one passport entry, which is enough for the input to decode.
     */
    private val countries = """[{"issuingCountry":"NLD","idDocuments":[{"type":"passport","nationalities":["NLD"]}]}]"""

    private fun input(documentType: String) = DocumentInputProcessorImpl().fromJson(
        """{"configuration":{"documentType":"$documentType","supportedCountries":$countries}}"""
    )

    /** The input names the document type as the supported countries do; an unknown one fails at its path. */
    @Test
    fun documentTypeIsDecodedOrReportedAtItsPath() {
        val config = input("passport").configuration!!
        assertEquals(DocumentType.PASSPORT, config.documentType)
        assertEquals("NLD", config.supportedCountries.single().issuingCountry)

        // An unknown type such as visa fails with code 800 and a message naming the key and its
        // path.
        val error = assertThrows(JsonError::class.java) { input("visa") }
        assertEquals(800, error.errorCode)
        assertEquals("Could not decode value for key 'documentType' at path 'configuration'.", error.errorMessage)
    }

    /** A document error keeps its DocumentJsonError code; a cancel is the common UserCanceled. */
    @Test
    fun documentErrorsMapToTheirCodes() {
        val processor = DocumentOutputProcessorImpl(RuntimeEnvironment.getApplication())
        // handle must throw for a failed result, and the helper returns the thrown JsonError's
        // code.
        fun code(error: Throwable) = assertThrows(JsonError::class.java) {
            processor.handle(Result.failure<DocumentScannerResult>(error))
        }.errorCode

        // An expired document gives 900 and a cancel gives 802, the same cancel code the bridge
        // tests expect in their replies.
        assertEquals(900, code(DocumentExpired))
        assertEquals(802, code(Canceled))
    }
}
