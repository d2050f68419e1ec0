/*
 * Turns a FlowConfig into a configured Orca KYC session and shows it. launch starts from Orca.kyc
 * and picks the configuration by config type: a country list for the default flow, or a step list
 * for the custom flow. It then optionally applies flavor and KYC info, and presents with the
 * completion callback. The calls must run as configure, then customize, then present, because each
 * one returns the object for the next. Missing document or TIN settings are thrown as errors
 * before anything is presented.
 */
package com.welrora.scanners.config.orca.kyc

import android.content.Context
import com.welrora.core.CountryNetworkModel
import com.welrora.orca.Orca
import com.welrora.orca.kyc.KycCompletionBlock
import com.welrora.orca.kyc.KycConfig
import com.welrora.orca.kyc.KycConfigurationStep
import com.welrora.orca.kyc.KycCustomizationConfig
import com.welrora.orca.kyc.KycCustomizationStep
import com.welrora.orca.kyc.KycDocumentFlowConfig
import com.welrora.orca.kyc.KycFlow
import com.welrora.orca.kyc.KycPresentationStep
import com.welrora.orca.kyc.KycTinFlowConfig
import com.welrora.orca.kyc.kyc
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.flavor.extensions.toOrcaFlavor

object OrcaLauncher {

    private fun configureCountries(
        configurationStep: KycConfigurationStep,
        supportedCountries: List<CountryNetworkModel>
    ): KycCustomizationStep {
        val config = KycConfig(supportedCountries)
        return configurationStep.configure(config)
    }

    @Throws(CommonJsonError.DecodingError::class, KycJsonError.MissingOrcaTinConfig::class)
    private fun configureFlows(
        configurationStep: KycConfigurationStep,
        steps: List<OrcaFlowStep>,
        documentConfig: OrcaDocumentConfig?,
        tinConfig: OrcaTinConfig?
    ): KycCustomizationStep {
        // Steps become flows in list order; toSet keeps the first-seen order and drops equal
        // repeats, so listing SELFIE twice yields one Selfie flow.
        val flows = steps.map { step ->
            when (step) {
                OrcaFlowStep.SELFIE -> KycFlow.Selfie
                // Settings are required only when the step is listed: a DOCUMENT step with a null
                // documentConfig throws here, while a list without DOCUMENT never reads it.
                OrcaFlowStep.DOCUMENT -> KycFlow.Document(toDocumentFlowConfig(documentConfig))
                OrcaFlowStep.LOCATION -> KycFlow.Location
                OrcaFlowStep.CONTACT_DETAILS -> KycFlow.Contacts
                OrcaFlowStep.ADDRESS -> KycFlow.Address
                OrcaFlowStep.TIN -> KycFlow.Tin(toTinFlowConfig(tinConfig))
            }
        }.toSet()

        val config = KycConfig(flows)
        return configurationStep.configure(config)
    }

    @Throws(CommonJsonError.DecodingError::class)
    private fun toDocumentFlowConfig(orcaDocumentConfig: OrcaDocumentConfig?): KycDocumentFlowConfig {
        // Null means the custom flow lacked a documentConfig; the error names that path for the
        // caller.
        val config = orcaDocumentConfig
            ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath("documentConfig")

        return KycDocumentFlowConfig(
            supportedCountries = config.supportedCountries,
            includeNfcFlow = config.includeNfcFlow,
            videoDuration = config.videoDuration,
            includeAngledSteps = config.includeAngledSteps
        )
    }

    @Throws(KycJsonError.MissingOrcaTinConfig::class)
    private fun toTinFlowConfig(orcaTinConfig: OrcaTinConfig?): KycTinFlowConfig {
        val config = orcaTinConfig ?: throw KycJsonError.MissingOrcaTinConfig
        return KycTinFlowConfig(
            when (config.taxationCountry) {
                OrcaTinConfig.TaxationCountry.IT -> KycTinFlowConfig.TaxationCountry.ITA
            }
        )
    }

    @Throws(CommonJsonError.DecodingError::class, KycJsonError.MissingOrcaTinConfig::class)
    fun launch(context: Context, config: FlowConfig, onKycCompleted: KycCompletionBlock) {
        val kycStep = Orca.kyc(context)

        // Declared as var because customization may replace the configured step below.
        var finalDestination: KycPresentationStep = when (config) {
            is OrcaDefaultFlowConfig -> {
                configureCountries(kycStep, config.supportedCountries)
            }
            is OrcaCustomFlowConfig -> {
                configureFlows(kycStep, config.flowSteps, config.documentConfig, config.tinConfig)
            }
            else -> {
                // Any other FlowConfig subtype runs the test flow and returns early, so its
                // flavor, KYC info and completion callback are not used here.
                kycStep.testMe()
                return
            }
        }

        val flavor = config.flavor?.toOrcaFlavor(context)
        val kycInfo = config.kycInfo

        // Flavor and KYC info may both be set, one may be set, or neither; with neither,
        // customization is skipped and the configured step is presented as is.
        val customizationConfig = when {
            flavor != null && kycInfo != null -> KycCustomizationConfig(flavor, kycInfo)
            flavor != null -> KycCustomizationConfig(flavor)
            kycInfo != null -> KycCustomizationConfig(kycInfo = kycInfo)
            else -> null
        }

        if (customizationConfig != null) {
            // The cast holds because both configure branches above return a KycCustomizationStep;
            // only the testMe branch differs, and it has already returned.
            finalDestination = (finalDestination as KycCustomizationStep).customize(customizationConfig)
        }
        finalDestination.present(onKycCompleted)
    }
}
