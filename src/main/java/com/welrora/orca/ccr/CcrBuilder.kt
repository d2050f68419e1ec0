/*
 * Builds the staged CCR entry point on Orca: configure, optionally customize, then present, or
 * call testMe in debuggable builds. Every presenting path goes through presentCcr. It publishes a
 * presented event and wraps the caller's completion block so that each result is also published as
 * completed or failed. It then hands the runner to OrcaActivity and starts the activity.
 */
package com.welrora.orca.ccr

import android.content.Context
import com.welrora.analytics.FourthlineAnalytics
import com.welrora.orca.Orca
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.sdk.internal.CcrOrcaRunner
import com.welrora.sdk.internal.OrcaActivityStarter
import com.welrora.sdk.internal.PublishStateRelay
import com.welrora.sdk.internal.PublishStateRelay.AnalyticsEvent
import com.welrora.sdk.internal.StateRelay
import com.welrora.sdk.internal.isApplicationDebuggable2

fun Orca.ccr(context: Context): CcrConfigurationStep {

    // Origin tags are set only when an analytics instance exists; when it is null the flow still
    // proceeds untagged.
    FourthlineAnalytics.analytics?.apply {
        setEventOrigin("orca")
        setProductOrigin("ccr")
    }

    return configurationStep (
        configureStep = { _ ->
            customizationStep(
                customizeStep = { customizationConfig ->
                    object : CcrPresentationStep {
                        override fun present(action: CcrCompletionBlock)
                            = presentCcr(context, customizationConfig, action)
                    }
                },
                presentStep = { action ->
                    presentCcr(context, CcrCustomizationConfig(flavor = OrcaFlavor()), action)
                }
            )
        },
        testStep = {
            check(context.isApplicationDebuggable2()) {
                "testMe() can not be used in builds with release configuration!"
            }
            presentCcr(context,
                CcrCustomizationConfig(flavor = OrcaFlavor()),
                object : CcrCompletionBlock {
                    // The test run discards its result, though analytics events still fire.
                    override fun onResult(result: Result<CcrResult>) {
                    }
                })
        }
    )
}

/**
 * One file-level relay receives the events of every presentation.
 */
private val completionState: StateRelay<AnalyticsEvent> = PublishStateRelay()

private fun presentCcr(context: Context, config: CcrCustomizationConfig, action: CcrCompletionBlock) {
    completionState.accept(AnalyticsEvent.FlowPresented)

    val activityRunner = OrcaActivity.Companion
    val ccrRunner = CcrOrcaRunner(config = config, action = object: CcrCompletionBlock {
        override fun onResult(result: Result<CcrResult>) {
            // The caller is notified before the analytics event is published.
            action.onResult(result)
            val error = result.exceptionOrNull()
            // A failure becomes FlowFailed carrying the throwable; otherwise getOrThrow cannot
            // throw, so success yields FlowCompleted with the result.
            val event: AnalyticsEvent = error?.let {
                AnalyticsEvent.FlowFailed(it)
            } ?: AnalyticsEvent.FlowCompleted(result.getOrThrow())
            completionState.accept(event)
        }
    })
    // The runner is handed over before OrcaActivity is started.
    activityRunner.start(ccrRunner)

    OrcaActivityStarter.startActivity(context)
}

//
//	Convenience steps
//

private fun configurationStep(
    configureStep: (Unit) -> CcrCustomizationStep,
    testStep: () -> Unit,
) = object : CcrConfigurationStep {

    override fun configure(config: Unit): CcrCustomizationStep = configureStep(config)

    override fun testMe() = testStep()
}

private fun customizationStep(
    customizeStep: (CcrCustomizationConfig) -> CcrPresentationStep,
    presentStep: (CcrCompletionBlock) -> Unit,
) = object : CcrCustomizationStep {

    override fun customize(config: CcrCustomizationConfig): CcrPresentationStep =
        customizeStep(config)

    override fun present(action: CcrCompletionBlock) = presentStep(action)
}
