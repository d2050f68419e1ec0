/*
 * Builds the staged NFC API on Orca. nfc() returns a configuration step, and configure() returns a
 * customization step. From there the caller either calls customize() and then present(), or calls
 * present() directly; both paths end in startScan. startScan records configuration and
 * presentation events on a file-wide analytics sink, registers an NFC flow with OrcaActivity that
 * wraps the caller's completion block, and then launches the activity. Each scan result goes to
 * the caller first and is tracked as a success or failure event afterwards.
 */
@file:JvmName("NfcBuilder")

package com.welrora.orca.nfc

import android.content.Context
import com.welrora.analytics.FourthlineAnalytics
import com.welrora.nfc.NfcScannerResult
import com.welrora.orca.Orca
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.sdk.internal.OrcaActivityStarter
import com.welrora.sdk.internal.AnalyticsSink
import com.welrora.sdk.internal.NfcEventHandler
import com.welrora.sdk.internal.NfcEventHandler.NfcEvent
import com.welrora.sdk.internal.createNfcFlow

/**
 * One handler instance serves every scan started from this file, so events from all calls go
 * through it.
 */
private val pendingResult: AnalyticsSink<NfcEvent> = NfcEventHandler()

/**
 * Entry point to NFC flow
 */
fun Orca.nfc(context: Context): NfcConfigurationStep {
    // Sets the origin labels before any step runs; nothing is labelled when no analytics instance
    // is set.
    FourthlineAnalytics.analytics?.run {
        setEventOrigin("orca")
        setProductOrigin("nfc")
    }
    // Calling present() here without customize() uses startScan's default customization config.
    return object : NfcConfigurationStep {
        override fun configure(config: NfcConfig): NfcCustomizationStep =
            createCustomizationStep(
                presentationStepFactory = { customizationConfig ->
                    object : NfcPresentationStep {
                        override fun present(action: NfcCompletionBlock) {
                            startScan(context, config, customizationConfig, action)
                        }
                    }
                },
                customizationPresenter = { completionBlock ->
                    startScan(context, config, completionBlock = completionBlock)
                },
            )
    }
}

/**
 * The default customization is a fresh OrcaFlavor, built only when no customization config is
 * passed.
 */
private fun startScan(
    context: Context,
    config: NfcConfig,
    customizationConfig: NfcCustomizationConfig = NfcCustomizationConfig(flavor = OrcaFlavor()),
    completionBlock: NfcCompletionBlock,
) {
    // Both events are tracked before the flow starts, so they come before any completion event for
    // this scan.
    pendingResult.track(NfcEvent.OnNfcConfigured(config))
    pendingResult.track(NfcEvent.OnNfcProductPresented)

    // The flow is registered with OrcaActivity here, and the activity itself is launched
    // separately at the end.
    OrcaActivity.start(
        createNfcFlow(
            config,
            customizationConfig,
            object : NfcCompletionBlock {
                override fun onResult(result: Result<NfcScannerResult>) {
                    // The caller is told before the outcome is tracked; if the caller's block
                    // throws, the tracking call below does not run.
                    completionBlock.onResult(result)

                    // A success becomes OnCompletionSuccess carrying the scanner result, and a
                    // failure becomes OnCompletionFailed carrying the throwable.
                    val event = result.fold(
                        onSuccess = { NfcEvent.OnCompletionSuccess(it) },
                        onFailure = { NfcEvent.OnCompletionFailed(it) },
                    )

                    pendingResult.track(event)
                }
            },
        ),
    )
    OrcaActivityStarter.startActivity(context)
}

/**
 * Adapts two lambdas into an NfcCustomizationStep: customize() builds a presentation step from the
 * given config, and present() runs the default-customization path.
 */
private fun createCustomizationStep(
    presentationStepFactory: (NfcCustomizationConfig) -> NfcPresentationStep,
    customizationPresenter: (NfcCompletionBlock) -> Unit,
) = object : NfcCustomizationStep {
    override fun customize(config: NfcCustomizationConfig): NfcPresentationStep =
        presentationStepFactory(config)

    override fun present(action: NfcCompletionBlock) {
        customizationPresenter(action)
    }
}
