/*
 * Builds the chained selfie entry point. Orca.selfie sets analytics origins and returns a
 * configuration step. Its configure, customize and present calls lead through anonymous adapter
 * objects to presentSelfie. presentSelfie records a present event and wraps the caller's
 * completion block so that every result is also tracked as a success or a failure. It then hands
 * the flow to OrcaActivity and launches the activity. All events go through the one file-level
 * tracker.
 */
package com.welrora.orca.selfie

import android.content.Context
import com.welrora.analytics.FourthlineAnalytics
import com.welrora.orca.Orca
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.sdk.internal.AnalyticsSink
import com.welrora.sdk.internal.OrcaActivityStarter
import com.welrora.sdk.internal.SelfieAnalyticsTracker
import com.welrora.sdk.internal.SelfieAnalyticsTracker.SelfieAnalyticsEvent
import com.welrora.sdk.internal.createSelfieFlow
import com.welrora.sdk.internal.isApplicationDebuggable2
import com.welrora.vision.selfie.SelfieScannerResult

/**
 * One tracker shared by every presentation in the process; it receives both the present event and
 * each completion event.
 */
private val resultStore: AnalyticsSink<SelfieAnalyticsEvent> =
    SelfieAnalyticsTracker()

fun Orca.selfie(context: Context): SelfieConfigurationStep {
    // Origins are set only when an analytics instance exists; when it is null, no origin tagging
    // happens.
    FourthlineAnalytics.analytics?.let { analytics ->
        analytics.setEventOrigin("orca")
        analytics.setProductOrigin("selfie")
    }
    return createConfigurationStep(
        configStep = { config ->
            createCustomizationStep(
                configToPresentation = { customizationConfig ->
                    return@createCustomizationStep object : SelfiePresentationStep {
                        override fun present(completionBlock: SelfieCompletionBlock) {
                            presentSelfie(context, config, customizationConfig, completionBlock)
                        }
                    }
                },
                presentAction = { completionBlock ->
                    presentSelfie(context, config, block = completionBlock)
                },
            )
        },
        testMeAction = {
            check(context.isApplicationDebuggable2()) { "testMe() can not be used in builds with release configuration!" }
            presentSelfie(
                context = context,
                block = object : SelfieCompletionBlock {
                    // The result is ignored; testMe only runs the flow with default customization.
                    override fun onResult(result: Result<SelfieScannerResult>) {}
                },
            )
        }
    )
}

internal fun presentSelfie(
    context: Context,
    config: Unit = Unit,
    customizationConfig: SelfieCustomizationConfig = SelfieCustomizationConfig(flavor = OrcaFlavor()),
    block: SelfieCompletionBlock,
) {

    // Tracked before the flow is built, so it is recorded even if a later step throws.
    resultStore.track(SelfieAnalyticsEvent.PresentProductEvent)
    val flow = createSelfieFlow(
        config = config,
        customizationConfig = customizationConfig,
        block = object : SelfieCompletionBlock {
            override fun onResult(result: Result<SelfieScannerResult>) {
                // The caller's block runs before tracking, so an exception thrown from it skips
                // the completion event.
                block.onResult(result)
                val error = result.exceptionOrNull()
                val event = if (error == null) {
                    // getOrThrow cannot throw here, because a null exception means the result is a
                    // success.
                    SelfieAnalyticsEvent.OnCompletionSuccess(result.getOrThrow())
                } else {
                    SelfieAnalyticsEvent.OnCompletionFailed(error)
                }
                resultStore.track(event)
            }
        },
    )
    // The flow is handed to OrcaActivity before the activity is launched.
    OrcaActivity.start(flow)
    OrcaActivityStarter.startActivity(context)
}

/**
 * Adapts two lambdas to SelfieConfigurationStep: configure forwards to configStep and testMe
 * forwards to testMeAction.
 */
private fun createConfigurationStep(
    configStep: (config: Unit) -> SelfieCustomizationStep,
    testMeAction: () -> Unit,
) = object : SelfieConfigurationStep {
    override fun configure(config: Unit): SelfieCustomizationStep = configStep(config)
    override fun testMe() = testMeAction()
}

/**
 * customize returns a presentation step carrying the given config, while present skips
 * customization and uses the default flavor.
 */
private fun createCustomizationStep(
    configToPresentation: (customizationConfig: SelfieCustomizationConfig) -> SelfiePresentationStep,
    presentAction: (block: SelfieCompletionBlock) -> Unit,
) = object : SelfieCustomizationStep {
    override fun customize(config: SelfieCustomizationConfig): SelfiePresentationStep {
        return configToPresentation(config)
    }

    override fun present(action: SelfieCompletionBlock) {
        presentAction(action)
    }
}
