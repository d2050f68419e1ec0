package com.welrora.orca.kyc

import android.content.Context
import com.welrora.analytics.FourthlineAnalytics
import com.welrora.orca.Orca
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.sdk.internal.DaggerKycComponent
import com.welrora.sdk.internal.KycModule2
import com.welrora.sdk.internal.OrcaActivityStarter
import com.welrora.sdk.internal.isApplicationDebuggable2

/**
 * Tags analytics events from this flow as "orca"/"kyc" before any step runs. If analytics is null,
 * tagging is skipped.
 */
fun Orca.kyc(context: Context): KycConfigurationStep {
    FourthlineAnalytics.analytics?.apply {
        setEventOrigin("orca")
        setProductOrigin("kyc")
    }

    return object : KycConfigurationStep {
        override fun configure(config: KycConfig): KycCustomizationStep = customizationStep(context, config)

        override fun testMe() {
            check(context.isApplicationDebuggable2()) { "testMe() can not be used in builds with release configuration!" }
            // The default flows with no supported countries; the result is dropped.
            presentKyc(context, KycConfig(emptyList()), KycCustomizationConfig(), object : KycCompletionBlock {
                override fun onResult(result: Any?) {}
            })
        }
    }
}

private fun customizationStep(context: Context, config: KycConfig) = object : KycCustomizationStep {
    override fun customize(customization: KycCustomizationConfig): KycPresentationStep = object : KycPresentationStep {
        override fun present(action: KycCompletionBlock) = presentKyc(context, config, customization, action)
    }

    // present() without customize() uses the default flavor and no KYC data given in advance.
    override fun present(action: KycCompletionBlock) = presentKyc(context, config, KycCustomizationConfig(), action)
}

/**
 * The flow's component is handed to OrcaActivity before the activity is started.
 */
private fun presentKyc(
    context: Context,
    config: KycConfig,
    customizationConfig: KycCustomizationConfig,
    action: KycCompletionBlock,
) {
    OrcaActivity.start(
        DaggerKycComponent.builder()
            .kycModule2(KycModule2(config, customizationConfig, action))
            .build()
    )
    OrcaActivityStarter.startActivity(context)
}
