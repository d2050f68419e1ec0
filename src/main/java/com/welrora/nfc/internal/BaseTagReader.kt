/*
 * Provides the shared connection handling, error mapping and security-check loop for IsoDep
 * document readers, and leaves the document-specific steps to subclasses. connect wraps the tag in
 * an IsoDep card service and must run before the read, check and data-group methods, because they
 * reach the card through that service via the subclass hooks. readDocument, getDataGroups and
 * connect each turn any failure into an NfcException, and they choose Connection whenever the
 * throwable or any of its causes signals a lost tag. performSecurityChecks runs each supported
 * check in turn and reports its start and its success or failure to analytics.
 */
package com.welrora.nfc.internal

import android.nfc.Tag
import android.nfc.tech.IsoDep

import com.welrora.nfc.NfcDataGroup
import com.welrora.nfc.NfcScannerSecurityKey
import com.welrora.nfc.NfcSecurityCheck
import com.welrora.nfc.NfcSecurityCheckStatus

import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.IsoDepCardService

internal abstract class BaseTagReader(
    private val key: NfcScannerSecurityKey,
) : TagReaderService {

    protected lateinit var isoDepTagService: IsoDepCardService

    private lateinit var isoDepTag: IsoDep
    private var closed = true

    abstract fun onTagConnected()
    abstract fun performRead()
    abstract fun readDataGroups(): List<NfcDataGroup>
    abstract fun getDocumentSummary(): TagReaderService.DocumentSummary
    abstract fun getSecurityChecks(): List<SecurityCheck>
    abstract fun getAnalytics(): NfcAnalyticsTracker

    /**
     * Each later supported check overwrites result, so the method returns the outcome of the last
     * supported check that ran, or null when no check is supported.
     */
    override fun performSecurityChecks(): NfcSecurityCheck? {
        var result: NfcSecurityCheck? = null
        getSecurityChecks().forEach { check ->
            if (check.isSupported) {
                val authProtocol = when (check) {
                    is PaceAuthenticator -> TagReaderService.AuthProtocol.PaceCam
                    is CardAccessCheck -> TagReaderService.AuthProtocol.Aa
                    is ChipAuthenticationCheck -> TagReaderService.AuthProtocol.Ca
                    else -> return null
                }
                getAnalytics().onAuthStart(getDocumentSummary(), authProtocol)
                try {
                    val securityCheck = check.performCheck()

                    if (securityCheck.status == NfcSecurityCheckStatus.PASSED) {
                        getAnalytics().onAuthSuccess(getDocumentSummary(), authProtocol)
                    } else {
                        getAnalytics().onAuthFailure(getDocumentSummary(), authProtocol, error = null)
                    }
                    result = securityCheck
                } catch (error: NfcSecurityException) {
                    // A check that cannot be completed fails the whole verification
                    getAnalytics().onAuthFailure(getDocumentSummary(), authProtocol, error = null)
                    throw error
                }
            }
        }
        return result
    }

    override fun getDataGroups(): List<NfcDataGroup> {
        return try {
            readDataGroups()
        } catch (throwable: Throwable) {
            throw if (throwable.isConnectionError()) {
                NfcException.Connection(ErrorMessages.message(throwable))
            } else {
                NfcException.DataGroups(ErrorMessages.message(throwable))
            }
        }
    }

    override fun close() {
        closed = true
        // The initialization check lets close be called before connect without throwing.
        if (::isoDepTagService.isInitialized && isoDepTagService.isOpen()) {
            isoDepTagService.close()
        }
    }

    override fun connect(tag: Tag) {
        try {
            // The IsoDep timeout is in milliseconds, so each exchange with the chip may wait up to
            // 15 seconds.
            isoDepTag = IsoDep.get(tag).apply { timeout = 15_000 }
            isoDepTagService = IsoDepCardService(isoDepTag)
            onTagConnected()
            // closed is cleared only after onTagConnected returns without throwing.
            closed = false
        } catch (throwable: Throwable) {
            throw if (throwable.isConnectionError()) {
                NfcException.Connection(ErrorMessages.message(throwable))
            } else {
                NfcException.Connect(ErrorMessages.message(throwable))
            }
        }
    }

    override fun readDocument() {
        try {
            performRead()
        } catch (throwable: Throwable) {
            throw if (throwable.isConnectionError()) {
                NfcException.Connection(ErrorMessages.message(throwable))
            } else {
                NfcException.Read(ErrorMessages.message(throwable))
            }
        }
    }

    /**
     * Walks the cause chain recursively. For example, a wrapper exception whose cause is a
     * CardServiceException with the message "Tag was lost" yields true through the cause branch.
     * The card service is asked only once connect has set it.
     */
    override fun Throwable.isConnectionError(): Boolean =
        (::isoDepTagService.isInitialized
            && this is Exception && isoDepTagService.isConnectionLost(this))
            || (this is CardServiceException
            && isConnectionLostMessage(this))
            || cause?.isConnectionError() == true

    private fun isConnectionLostMessage(throwable: Throwable?): Boolean {
        // A null throwable or a null message counts as no match, and the phrases are matched
        // without regard to case.
        val message = throwable?.message ?: return false
        return message.contains("tag was lost", ignoreCase = true)
            || message.contains("not connected", ignoreCase = true)
    }
}
