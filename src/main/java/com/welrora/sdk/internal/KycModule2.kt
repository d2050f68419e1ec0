/*
 * Dagger module that turns the KYC configuration, customization config and completion callback
 * into one KycFlowConfig and provides it, along with values derived from it, as singletons. The
 * config is built once in the constructor, so the repository, the supported countries, the result
 * callback's completion block and the start step all come from the same instance. Each flow check
 * accepts both the standalone flow types and their KycFlow nested counterparts, so either form of
 * a flow gives the same outcome.
 */
package com.welrora.sdk.internal

import com.welrora.core.CountryNetworkModel
import com.welrora.kyc.deepCopy
import com.welrora.orca.kyc.Address
import com.welrora.orca.kyc.Contacts
import com.welrora.orca.kyc.Document
import com.welrora.orca.kyc.KycCompletionBlock
import com.welrora.orca.kyc.KycConfig
import com.welrora.orca.kyc.KycCustomizationConfig
import com.welrora.orca.kyc.KycFlow
import com.welrora.orca.kyc.Location
import com.welrora.orca.kyc.Selfie

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class KycModule2(
    kycConfig: KycConfig,
    customizationConfig: KycCustomizationConfig,
    completionBlock: KycCompletionBlock
) {
    /**
     * The repository is exposed under two provider types, FlavorProvider and KycFlowConfig, so
     * both injections resolve to this one object.
     */
    private val repository = KycFlowConfig(
        flavor = customizationConfig.flavor,
        completionBlock = completionBlock,
        // Supported countries come from the document flow, if one is configured
        supportedCountries = when (val flow = findSupportedFlow(kycConfig)) {
            is Document -> flow.config.supportedCountries
            is KycFlow.Document -> flow.config.supportedCountries
            else -> emptyList()
        },
        kycInfo = deepCopy(customizationConfig.kycInfo),
        flows = kycConfig.flows
    )

    /**
     * Returns the first document flow in list order, or null if there is none. With two document
     * entries, only the first one's countries are used. A null result falls to the else branch
     * above and gives an empty country list.
     */
    private fun findSupportedFlow(kycConfig: KycConfig): KycFlow? {
        return kycConfig.flows.find { it is Document || it is KycFlow.Document }
    }

    @Provides @Singleton
    fun provideKycRepository(): FlavorProvider = repository

    /**
     * Reuses the completionBlock held by the repository, so the callback and the flow config share
     * one block.
     */
    @Provides @Singleton
    fun provideScreenRepository(): ResultCallback<Result<NfcResult>> = KycResultCallback(
        completionBlock = repository.completionBlock
    )

    @Provides @Singleton
    fun provideSupportedCountries(): List<CountryNetworkModel> {
        return repository.supportedCountries
    }

    @Provides @Singleton
    fun provideKycMainRepository(): KycFlowConfig {
        return repository
    }

    @Provides @Singleton
    fun provideStartScreenClass(kycMainRepository: KycFlowConfig): Class<out Step> {
        // Only the first configured flow picks the step; for example, flows [Selfie, Document]
        // start at ScanStep. first() throws NoSuchElementException on an empty flow list. The when
        // has no else branch, so it must cover every flow type, and a new type needs a branch
        // here.
        return when (kycMainRepository.flows.first()) {
            is Address, is KycFlow.Address -> Step.AuxStep::class.java
            is Contacts, is KycFlow.Contacts -> Step.FrameStep::class.java
            is Document, is KycFlow.Document -> Step.NfcStep::class.java
            is Location, is KycFlow.Location -> Step.MiscStep::class.java
            is Selfie, is KycFlow.Selfie -> Step.ScanStep::class.java
            is KycFlow.Tin -> Step.SpecStep::class.java
        }
    }

    companion object
}
