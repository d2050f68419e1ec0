/*
 * Declares a reader's lifecycle: connect to a tag, read the document, run the security checks,
 * fetch the data groups, then close. DocumentSummary and AuthProtocol are the values a reader
 * hands to analytics when it reports authentication.
 */
package com.welrora.nfc.internal

import android.nfc.Tag

import com.welrora.core.DocumentType
import com.welrora.nfc.NfcDataGroup
import com.welrora.nfc.NfcSecurityCheck

internal interface TagReaderService : BaseReader {

    data class DocumentSummary(
        val nfcDocumentType: String,
        val issuingCountry: String?,
        val documentType: DocumentType?,
    )

    sealed class AuthProtocol(val name: String) {
        data class Pace(
            var availableConfigs: List<String>? = null,
            var selectedConfig: String? = null,
        ) : AuthProtocol("pace")
        object PaceCam : AuthProtocol("pace-cam")
        object Bac : AuthProtocol("bac")
        object Bap : AuthProtocol("bap")
        object Aa : AuthProtocol("aa")
        object Ca : AuthProtocol("ca")
    }

    fun connect(tag: Tag)
    fun readDocument()
    fun performSecurityChecks(): NfcSecurityCheck?
    fun getDataGroups(): List<NfcDataGroup>
    fun close()
}
