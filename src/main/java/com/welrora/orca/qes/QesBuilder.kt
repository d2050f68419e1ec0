/*
 * Adds a qes extension on Orca that tags the analytics origin, then returns a chain of anonymous
 * step objects: configure yields a customization step, and both its customize and present paths
 * end in start. start tracks the configured and presented events, hands OrcaActivity a component
 * built from both configs, then launches the activity. The completion callback records success or
 * failure before passing the result to the caller's block. testMe runs the same path with a mock
 * config, but only in debuggable apps.
 */
@file:JvmName("QesBuilder")

package com.welrora.orca.qes

import android.content.Context
import com.welrora.analytics.FourthlineAnalytics
import com.welrora.networking.NetworkEnvironment
import com.welrora.orca.Orca
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.sdk.internal.QesAnalyticsTracker
import com.welrora.sdk.internal.createComponent
import com.welrora.sdk.internal.OrcaActivityStarter
import com.welrora.sdk.internal.isApplicationDebuggable2

/**
 * File-level, so one tracker is shared by every qes call in the process.
 */
private val stateHolder = QesAnalyticsTracker()

public fun Orca.qes(
    context: Context,
): QesConfigurationStep {
    // When no analytics instance exists, the origin tags are skipped and the flow still proceeds.
    FourthlineAnalytics.analytics?.apply {
        setEventOrigin("orca")
        setProductOrigin("qes")
    }

    // Each branch captures the context given here; only customize passes its own customization
    // config, while present falls back to the default QesCustomizationConfig.
    return configurationStep(
        configureBlock = { config ->
            customizationStep(
                customizeBlock = { customizationConfig ->
                    object : QesPresentationStep {
                        override fun present(completionBlock: QesCompletionBlock) {
                            start(
                                context = context,
                                config = config,
                                customizationConfig = customizationConfig,
                                block = completionBlock,
                            )
                        }
                    }
                },
                presentBlock = {
                    start(
                        context = context,
                        config = config,
                        block = it,
                    )
                },
            )
        },
        testBlock = {
            if (!context.isApplicationDebuggable2()) {
                // This check runs before start, so release builds track no events and open no
                // activity.
                throw IllegalStateException("testMe() can not be used in builds with release configuration!")
            }
            start(
                context = context,
                config = QesConfig(
                    networkEnvironment = NetworkEnvironment.Mock,
                    accessCodeSource = AccessCodeSource.Value("unused"),
                    mobilePhoneNumber = "unused",
                ),
            )
        },
    )
}

private fun start(
    context: Context,
    config: QesConfig,
    customizationConfig: QesCustomizationConfig = QesCustomizationConfig(),
    block: QesCompletionBlock = NoOpCompletionBlock,
) {
    // Both events are tracked before the component is created, so they are recorded even if
    // launching later fails.
    stateHolder.track(QesAnalyticsTracker.QesAnalyticsEvent.OnQesConfigured(config.networkEnvironment))
    stateHolder.track(QesAnalyticsTracker.QesAnalyticsEvent.OnProductPresented)
    // The component is handed over before the activity launches; its callback tracks the outcome
    // event first, then forwards the same Result to the caller's block.
    OrcaActivity.start(
        routable = createComponent(
            config = config,
            customizationConfig = customizationConfig,
            completionBlock = {
                val event = it.exceptionOrNull()?.let { error ->
                    QesAnalyticsTracker.QesAnalyticsEvent.OnCompletionFailed(error as QesError)
                } ?: QesAnalyticsTracker.QesAnalyticsEvent.OnCompletionSuccess
                stateHolder.track(event)
                block.onResult(it)
            },
        ),
    )
    OrcaActivityStarter.startActivity(context)
}

/**
 * Wraps two lambdas as a QesConfigurationStep, so the step holds no state beyond what they
 * capture.
 */
private fun configurationStep(
    configureBlock: (QesConfig) -> QesCustomizationStep,
    testBlock: () -> Unit,
) = object : QesConfigurationStep {
    override fun configure(config: QesConfig) = configureBlock(config)
    override fun testMe() = testBlock()
}

/**
 * Wraps lambdas as a QesCustomizationStep whose present skips customization.
 */
private fun customizationStep(
    customizeBlock: (QesCustomizationConfig) -> QesPresentationStep,
    presentBlock: (QesCompletionBlock) -> Unit,
) = object : QesCustomizationStep {
    override fun customize(config: QesCustomizationConfig) = customizeBlock(config)

    override fun present(action: QesCompletionBlock) = presentBlock(action)
}
