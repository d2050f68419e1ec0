/*
 * Receives Cordova `execute` calls, reads the first argument as a JSON configuration string, and
 * dispatches on the action name to a handler that answers through the given CallbackContext. The
 * six launch actions run their bridge inside a GlobalScope coroutine and turn any exception that
 * escapes the bridge into failure JSON. Location, KYC, analytics, NFC and file-deletion actions
 * run synchronously inside `execute`. Analytics observing keeps one CallbackContext in a field and
 * streams results to it with keepCallback set until it is removed. Actions that fall through the
 * dispatcher store their args, action and callback id in companion fields that every instance
 * shares, and any activity result clears KycResultHolder on Cordova's thread pool.
 */
package com.welrora.cordovaplugin

import android.content.Intent

import com.welrora.adapters.analytics.FourthlineAnalyticsProcessor
import com.welrora.adapters.ccr.CcrBridge
import com.welrora.adapters.common.FourthlineOutputProcessor
import com.welrora.adapters.document.DocumentBridge
import com.welrora.adapters.kyc.FourthlineKycInfoProcessor
import com.welrora.adapters.kyc.KycBridge
import com.welrora.adapters.location.FourthlineLocationProviderProcessor
import com.welrora.adapters.nfc.NfcBridge
import com.welrora.adapters.nfc.NfcOutputProcessorImpl
import com.welrora.adapters.qes.QesBridge
import com.welrora.adapters.selfie.SelfieBridge
import com.welrora.core.FourthlineFileManager
import com.welrora.scanners.KycResultHolder
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.kyc.KycJsonError
import com.welrora.scanners.config.orca.qes.QesJsonError

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Fourthline : CordovaPlugin() {

    companion object {

        // Orca
        const val LAUNCH_ORCA_KYC = "startKyc"
        const val LAUNCH_ORCA_QES = "startQes"
        const val LAUNCH_ORCA_DOCUMENT = "startStandaloneDocument"
        const val LAUNCH_ORCA_NFC = "startStandaloneNfc"
        const val LAUNCH_ORCA_CCR = "startCcr"
        const val LAUNCH_ORCA_SELFIE = "startStandaloneSelfie"

        /**
         * Both location actions, like every other action here, ignore the config string but still
         * need args[0] to exist, because execute reads it before dispatching; an empty args array
         * gets the -1 error instead.
         */
        const val LOCATION_REQUEST = "requestAuthorizationAndLocation"
        const val LOCATION_CANCEL_REQUEST = "cancelLocationRequest"

        const val KYC_VALIDATE = "validateKyc"
        const val KYC_CREATE_ZIP = "createKycZip"

        const val ANALYTICS_INIT = "initializeAnalytics"
        const val ANALYTICS_TRACKING_CONSENT = "setTrackingConsent"
        const val ANALYTICS_START_OBSERVING = "setAnalyticsObserver"
        const val ANALYTICS_STOP_OBSERVING = "removeAnalyticsObserver"

        const val IS_NFC_AVAILABLE = "isNfcAvailable"
        const val DELETE_FOURTHLINE_FILES = "deleteFourthlineFiles"

        // Details of the last recorded call
        var lastCallbackId = ""

        /**
         * These companion fields are shared by all plugin instances and are overwritten by each
         * call that reaches the end of execute; nothing in this class reads them back.
         */
        var lastAction = ""

        var lastArgs = JSONArray()
    }

    /**
     * Holds the callback kept open for analytics events; while it is null, events forwarded by the
     * observer lambda are dropped.
     */
    private var analyticsObserver: CallbackContext? = null

    /**
     * Returns true on every path, so Cordova never reports an action as invalid; unknown names
     * reach `else -> Unit`, get no callback at all, and are still recorded below.
     */
    override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
        // JSONArray.getString throws when index 0 is missing, so exec with an empty array produces
        // failure JSON with code -1 and "Check provided args", and returns before any dispatch or
        // recording.
        val jsonConfigString: String = try {
            args.getString(0)
        } catch (ex: Exception) {
            callbackContext.error(
                FourthlineOutputProcessor.toFailJson(
                    -1,
                    "Check provided args"
                ).toString()
            )
            // The error has already been delivered, so returning here skips the dispatcher and
            // leaves the last recorded call details unchanged.
            return true
        }
        when (action) {
            LAUNCH_ORCA_KYC -> {
                processLaunchKyc(jsonConfigString, callbackContext)
                return true
            }
            LAUNCH_ORCA_QES -> {
                processLaunchQes(jsonConfigString, callbackContext)
                return true
            }
            LAUNCH_ORCA_DOCUMENT -> {
                processLaunchDocument(jsonConfigString, callbackContext)
                return true
            }
            LAUNCH_ORCA_NFC -> {
                processLaunchNfc(jsonConfigString, callbackContext)
                return true
            }
            LAUNCH_ORCA_CCR -> {
                processLaunchCcr(jsonConfigString, callbackContext)
                return true
            }
            LAUNCH_ORCA_SELFIE -> {
                processLaunchSelfie(jsonConfigString, callbackContext)
                return true
            }

            LOCATION_REQUEST -> {
                processLocationRequest(callbackContext)
                return true
            }
            LOCATION_CANCEL_REQUEST -> {
                processLocationRequestCancel(callbackContext)
                return true
            }

            // Branches without a `return` fall through to the recording lines below; this holds
            // for the NFC check, both observer actions and file deletion.
            IS_NFC_AVAILABLE -> processIsNfcAvailable(callbackContext)

            ANALYTICS_INIT, ANALYTICS_TRACKING_CONSENT -> {
                processAnalyticsActions(
                    action,
                    jsonConfigString,
                    callbackContext
                )
                return true
            }

            ANALYTICS_START_OBSERVING -> setAnalyticsObserver(callbackContext)
            ANALYTICS_STOP_OBSERVING -> removeAnalyticsObserver(callbackContext)

            KYC_VALIDATE, KYC_CREATE_ZIP -> {
                processKycActions(
                    action,
                    jsonConfigString,
                    callbackContext
                )
                return true
            }

            DELETE_FOURTHLINE_FILES -> processDeleteFourthlineFiles(callbackContext)

            else -> Unit
        }
        // Only actions that did not return above record the call details
        lastArgs = args
        lastAction = action
        lastCallbackId = callbackContext.callbackId
        // Launch handlers may still be running in their coroutines at this point; their results
        // arrive later through the callback captured in the lambdas.
        return true
    }

    /**
     * GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so execute returns at
     * once and the bridge reports through the success and error lambdas. Only exceptions escaping
     * KycBridge().launch are caught: a KycJsonError keeps its own errorCode, and any other
     * exception gets IncorrectConfiguration's code.
     */
    private fun processLaunchKyc(jsonConfigString: String, callbackContext: CallbackContext) {
        GlobalScope.launch {
            try {
                KycBridge().launch(
                    cordova.activity, jsonConfigString,
                    { callbackContext.success(it) },
                    { callbackContext.error(it) })
            } catch (e: Exception) {
                // For example, an IllegalStateException with a null message becomes failure JSON
                // with IncorrectConfiguration's code and message, while one with message "x" keeps
                // "x" but still takes that code.
                callbackContext.error(
                    when (e) {
                        is KycJsonError -> FourthlineOutputProcessor.toFailJson(
                            e.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                        else -> FourthlineOutputProcessor.toFailJson(
                            CommonJsonError.IncorrectConfiguration.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                    }.toString()
                )
            }
        }
    }

    /**
     * Same pattern as processLaunchKyc, except the typed branch matches CommonJsonError, whose own
     * errorCode is kept; every other exception maps to IncorrectConfiguration's code.
     */
    private fun processLaunchCcr(jsonConfigString: String, callbackContext: CallbackContext) {
        GlobalScope.launch {
            try {
                CcrBridge().launch(cordova.activity, jsonConfigString,
                    { callbackContext.success(it) },
                    { callbackContext.error(it) }
                )
            } catch (e: Exception) {
                callbackContext.error(
                    when (e) {
                        is CommonJsonError -> FourthlineOutputProcessor.toFailJson(
                            e.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                        else -> FourthlineOutputProcessor.toFailJson(
                            CommonJsonError.IncorrectConfiguration.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                    }.toString()
                )
            }
        }

    }

    /**
     * Here the typed branch matches QesJsonError; a CommonJsonError thrown by QesBridge falls to
     * the else branch and is reported with IncorrectConfiguration's code instead of its own.
     */
    private fun processLaunchQes(jsonConfigString: String, callbackContext: CallbackContext) {
        GlobalScope.launch {
            try {
                QesBridge().launch(cordova.activity, jsonConfigString,
                    { callbackContext.success(it) },
                    { callbackContext.error(it) })
            } catch (e: Exception) {
                callbackContext.error(
                    when (e) {
                        is QesJsonError -> FourthlineOutputProcessor.toFailJson(
                            e.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                        else -> FourthlineOutputProcessor.toFailJson(
                            CommonJsonError.IncorrectConfiguration.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                    }.toString()
                )
            }
        }
    }

    /**
     * Identical in shape to processLaunchCcr, but drives SelfieBridge; CommonJsonError keeps its
     * code and anything else maps to IncorrectConfiguration.
     */
    private fun processLaunchSelfie(jsonConfigString: String, callbackContext: CallbackContext) {
        GlobalScope.launch {
            try {
                SelfieBridge().launch(cordova.activity, jsonConfigString,
                    { callbackContext.success(it) },
                    { callbackContext.error(it) })
            } catch (e: Exception) {
                callbackContext.error(
                    when (e) {
                        is CommonJsonError -> FourthlineOutputProcessor.toFailJson(
                            e.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                        else -> FourthlineOutputProcessor.toFailJson(
                            CommonJsonError.IncorrectConfiguration.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                    }.toString()
                )
            }
        }
    }

    /**
     * Identical in shape to processLaunchCcr, but drives DocumentBridge with the same exception
     * mapping.
     */
    private fun processLaunchDocument(jsonConfigString: String, callbackContext: CallbackContext) {
        GlobalScope.launch {
            try {
                DocumentBridge().launch(cordova.activity, jsonConfigString,
                    { callbackContext.success(it) },
                    { callbackContext.error(it) }
                )
            } catch (e: Exception) {
                callbackContext.error(
                    when (e) {
                        is CommonJsonError -> FourthlineOutputProcessor.toFailJson(
                            e.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                        else -> FourthlineOutputProcessor.toFailJson(
                            CommonJsonError.IncorrectConfiguration.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                    }.toString()
                )
            }
        }
    }

    /**
     * Identical in shape to processLaunchCcr, but drives NfcBridge; the availability check further
     * down uses a separate NfcBridge instance.
     */
    private fun processLaunchNfc(jsonConfigString: String, callbackContext: CallbackContext) {
        GlobalScope.launch {
            try {
                NfcBridge().launch(cordova.activity, jsonConfigString,
                    { callbackContext.success(it) },
                    { callbackContext.error(it) })
            } catch (e: Exception) {
                callbackContext.error(
                    when (e) {
                        is CommonJsonError -> FourthlineOutputProcessor.toFailJson(
                            e.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                        else -> FourthlineOutputProcessor.toFailJson(
                            CommonJsonError.IncorrectConfiguration.errorCode,
                            e.message
                                ?: CommonJsonError.IncorrectConfiguration.errorMessage
                        )
                    }.toString()
                )
            }
        }
    }

    /**
     * The `when` yields the processor's result as a string, and `.also` hands that string to
     * success. Only JSONException is caught and reported with its bare message rather than failure
     * JSON; any other exception propagates out of execute. The else branch is unreachable from
     * execute, which only passes these two actions.
     */
    private fun processKycActions(
        action: String,
        kycInfoJsonString: String,
        callbackContext: CallbackContext
    ) {
        try {
            when (action) {
                KYC_VALIDATE ->
                    FourthlineKycInfoProcessor.validate(kycInfoJsonString).toString()

                KYC_CREATE_ZIP ->
                    FourthlineKycInfoProcessor.createZip(kycInfoJsonString, cordova.context)
                        .toString()

                else -> throw IllegalArgumentException("FL Developer Error. Should not happen")
            }.also {
                callbackContext.success(it)
            }
        } catch (ex: JSONException) {
            callbackContext.error(ex.message)
        }
    }

    /**
     * Each call replaces the stored callback and registers a new processor observer that reads the
     * field at event time. keepCallback lets Cordova deliver repeated OK results to the same JS
     * callback, and no result is sent when registering, so the JS side hears nothing until the
     * first event arrives.
     */
    private fun setAnalyticsObserver(callbackContext: CallbackContext) {
        this.analyticsObserver = callbackContext
        FourthlineAnalyticsProcessor.setObserver {
            PluginResult(PluginResult.Status.OK, it).apply {
                keepCallback = true
            }.also {
                // The safe call reads the field when the event fires, so after a second
                // setAnalyticsObserver only the newest callback receives events.
                this.analyticsObserver?.sendPluginResult(it)
            }
        }
    }

    private fun removeAnalyticsObserver(callbackContext: CallbackContext) {
        // The field is cleared before the processor observer is removed, so an event raised in
        // between is dropped.
        this.analyticsObserver = null
        FourthlineAnalyticsProcessor.removeObserver()
        // Success is sent even when no observer was set, since both steps above run
        // unconditionally.
        callbackContext.success("")
    }

    /**
     * The config is parsed into a JSONObject before the action is chosen, so malformed JSON for
     * either action ends in error(ex.message) and the processor is never called. Success with an
     * empty string is sent only after init or setTrackingConsent returns without throwing.
     */
    private fun processAnalyticsActions(
        action: String,
        kycInfoJsonString: String,
        callbackContext: CallbackContext
    ) {
        try {
            val jsonObject = JSONObject(kycInfoJsonString)
            when (action) {
                ANALYTICS_INIT ->
                    FourthlineAnalyticsProcessor.init(jsonObject, this.cordova.context)
                ANALYTICS_TRACKING_CONSENT ->
                    FourthlineAnalyticsProcessor.setTrackingConsent(jsonObject)
                else -> throw IllegalArgumentException("FL Developer Error. Should not happen")
            }
            callbackContext.success("")
        } catch (ex: JSONException) {
            callbackContext.error(ex.message)
        }
    }

    /**
     * Runs synchronously inside execute: NfcBridge reports availability for the context, and
     * NfcOutputProcessorImpl turns that into JSON, which is returned as a string.
     */
    private fun processIsNfcAvailable(callbackContext: CallbackContext) {
        NfcOutputProcessorImpl(this.cordova.activity).produceNfcAvailabilityCheckResultJson(
            NfcBridge().isNfcAvailable(this.cordova.context)
        ).also {
            callbackContext.success(it.toString())
        }
    }

    /**
     * Success is sent only after deleteFourthlineFiles returns; an exception from it propagates
     * out of execute with no callback.
     */
    private fun processDeleteFourthlineFiles(callbackContext: CallbackContext) {
        FourthlineFileManager.deleteFourthlineFiles(this.cordova.context)
        callbackContext.success("")
    }

    /**
     * The processor gets two callbacks: a location whose latitude and longitude are paired and
     * passed to provideJsonLocation, and an error code plus description that are wrapped by
     * toFailJson before being sent to error.
     */
    private fun processLocationRequest(callbackContext: CallbackContext) {
        FourthlineLocationProviderProcessor.requestAuthorizationAndLocation(
            this.cordova.activity,
            {
                FourthlineOutputProcessor.provideJsonLocation(it.latitude to it.longitude)
                    .toString()
                    .also { result ->
                        callbackContext.success(result)
                    }
            },
            { errCode, errDesc ->
                callbackContext.error(
                    FourthlineOutputProcessor.toFailJson(
                        errCode,
                        errDesc
                    ).toString()
                )
            }
        )
    }

    /**
     * Answers success as soon as cancelLocationRequest returns; whether the pending request's own
     * callbacks still fire is decided inside the processor.
     */
    private fun processLocationRequestCancel(callbackContext: CallbackContext) {
        FourthlineLocationProviderProcessor.cancelLocationRequest()
        callbackContext.success("")
    }

    /**
     * Runs for every activity result, whatever the requestCode, and clears KycResultHolder on
     * Cordova's thread pool rather than on the thread that delivered the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        cordova.threadPool.execute { KycResultHolder.clear() }
    }
}
