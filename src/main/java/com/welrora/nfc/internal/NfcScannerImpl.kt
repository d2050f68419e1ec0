package com.welrora.nfc.internal

import android.nfc.Tag
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.location.Coordinate
import com.welrora.core.location.LocationProvider
import com.welrora.nfc.NfcScannerError
import com.welrora.nfc.NfcScannerResult
import com.welrora.nfc.NfcScannerStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs the reader's stages for a discovered tag on the IO dispatcher and reports each stage and the
 * outcome on the main dispatcher. A tag discovered while a read runs is ignored. The location is
 * requested when the scanner is built; a read that ends before it arrives carries none.
 */
internal class NfcScannerImpl(
    private val tagReaderService: TagReaderService,
    private val callback: NfcScannerCallbackProxy,
    private val timestampProvider: TimestampProvider,
    private val locationProvider: LocationProvider,
    private val dispatchersProvider: DispatchersProvider,
    coroutineContext: CoroutineContext,
) : NfcScanner, CoroutineScope {

    override val coroutineContext: CoroutineContext = coroutineContext + dispatchersProvider.mainDispatcher

    private var location: Coordinate? = null
    private var readJob: Job? = null

    init {
        locationProvider.requestLocation(onSuccess = { location = it }, onFailure = {})
    }

    override fun onTagDiscovered(tag: Tag) {
        launch {
            if (readJob?.isActive == true) return@launch
            readJob = launch { read(tag) }
        }
    }

    override fun cancel() {
        locationProvider.cancel()
        coroutineContext.cancel()
        tagReaderService.close()
        callback.onCancelled()
    }

    private suspend fun read(tag: Tag) {
        var step = NfcScannerStep.CONNECTING
        try {
            callback.onStepUpdate(step)
            runOnIo { tagReaderService.connect(tag) }
            step = NfcScannerStep.READING_DOCUMENT
            callback.onStepUpdate(step)
            runOnIo { tagReaderService.readDocument() }
            step = NfcScannerStep.SECURITY_CHECKS
            callback.onStepUpdate(step)
            val securityCheck = runOnIo { tagReaderService.performSecurityChecks() }
            step = NfcScannerStep.READING_DATA_GROUPS
            callback.onStepUpdate(step)
            val dataGroups = runOnIo { tagReaderService.getDataGroups() }
            val metadata = NfcScannerResult.Metadata(timestampProvider.currentTime, location)
            callback.onSuccess(NfcScannerResult(tagReaderService.getData(), dataGroups, securityCheck, metadata))
        } catch (exception: Exception) {
            if (exception is kotlinx.coroutines.CancellationException) throw exception
            callback.onError(step, exception.toScannerError(), exception)
        } finally {
            runOnIo { tagReaderService.close() }
        }
    }

    private suspend fun <T> runOnIo(block: () -> T): T = withContext(dispatchersProvider.ioDispatcher) { block() }

    /**
     * The reader wraps every failure in an NfcException; a refused key and an unsupported protocol
     * are told apart by the fixed messages of ErrorMessages.
     */
    private fun Exception.toScannerError(): NfcScannerError = when {
        this is NfcException.Connection -> NfcScannerError.CONNECTION_LOST
        message == ErrorMessages.WRONG_KEY -> NfcScannerError.WRONG_KEY
        message == ErrorMessages.NOT_SUPPORTED -> NfcScannerError.NOT_SUPPORTED
        this is NfcSecurityException -> NfcScannerError.SECURITY_CHECK_FAILED
        else -> NfcScannerError.READ_FAILED
    }
}
