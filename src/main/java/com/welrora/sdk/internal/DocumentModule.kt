/*
 * Dagger module that builds one DocumentMainRepository from its constructor arguments and binds it
 * both as itself and as FlavorProvider, so both bindings share one instance. Its completionBlock
 * is wrapped in a DocumentCompletionAdapter for the NFC result callback, and HelperStep is
 * supplied as the flow's step class.
 */
package com.welrora.sdk.internal

import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.document.DocumentCompletionBlock
import com.welrora.orca.document.DocumentConfig
import com.welrora.orca.document.DocumentCustomizationConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class DocumentModule(documentConfig: DocumentConfig, customizationConfig: DocumentCustomizationConfig, completionBlock: DocumentCompletionBlock) {
    private val documentDependencies = DocumentMainRepository(
        flavor = customizationConfig.flavor,
        completionBlock = completionBlock,
        documentConfig = documentConfig
    )

    @Provides
    @Singleton
    fun provideDocumentController() = documentDependencies

    @Provides
    @Singleton
    fun provideDocumentSource(): FlavorProvider = documentDependencies

    @Provides
    @Singleton
    fun provideDocumentRepository(): ResultCallback<Result<NfcResult>> = DocumentCompletionAdapter(documentDependencies.completionBlock)

    @Provides
    @Singleton
    fun provideFlowClass(): Class<out Step> = Step.HelperStep::class.java
}
