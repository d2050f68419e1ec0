/*
 * Builds the document scanning flow component for Dagger from the shared KYC flow configuration.
 * provideFlowState reads the KycInfo held by the configuration and creates its Document and
 * TaxInfo in place when they are absent, so the component and later steps work on the same
 * instances. It also chooses the document config and an optional taxation country, and gives
 * TaxResult a callback that writes the issuing country back into the configuration.
 */
package com.welrora.sdk.internal

import android.content.Context
import android.nfc.NfcAdapter

import com.welrora.kyc.Document
import com.welrora.kyc.KycInfo
import com.welrora.kyc.TaxInfo
import com.welrora.orca.kyc.KycDocumentFlowConfig
import com.welrora.orca.kyc.KycFlow

import dagger.Module
import dagger.Provides

@Module
internal class FlowProvidersModule2 {
    @Provides
    fun provideFlowState(
        mainRepository: KycFlowConfig,
        orcaConfiguration: Reader,
        countries: List<CountryItem>,
        nfcAdapter: NfcAdapter?
    ): ScannerComponent {
        val document = mainRepository.kycInfo.getOrCreateDocument()
        val person = mainRepository.kycInfo.person
        val supportedCountries = mainRepository.supportedCountries
        // Falls back to the top-level Document flow type when no KycFlow.Document provides a config
        val documentConfig: KycDocumentFlowConfig? = (mainRepository.flows.filterIsInstance<KycFlow.Document>()
            .firstNotNullOfOrNull { it.config }
            ?: mainRepository.flows.filterIsInstance<com.welrora.orca.kyc.Document>()
                .firstNotNullOfOrNull { it.config })
        // Only the first Tin flow counts; with none, taxationCountry stays null and no TaxInfo is
        // created.
        val taxFlow = mainRepository.flows.filterIsInstance<KycFlow.Tin>().firstOrNull()
        val taxationCountry = taxFlow?.let { taxFlow.config.taxationCountry to mainRepository.kycInfo.getOrCreateTaxInfo() }
        return PersonDocumentFlow(
            document,
            person,
            supportedCountries,
            countries,
            documentConfig,
            nfcAdapter,
            TaxResult({ mainRepository.documentIssuingCountry = it }, taxationCountry),
            orcaConfiguration,
        )
    }

    /**
     * Stores the new Document on the receiver, so a second call returns that same instance.
     */
    private fun KycInfo.getOrCreateDocument(): Document =
        document ?: Document().also { this.document = it }

    private fun KycInfo.getOrCreateTaxInfo(): TaxInfo =
        taxInfo ?: TaxInfo().also { this.taxInfo = it }

    @Provides
    fun provideContextBridge(context: Context): Validatable2 = VisionPermissionChecker(context)
}
