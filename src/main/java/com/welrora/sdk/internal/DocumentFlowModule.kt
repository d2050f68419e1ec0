/*
 * Dagger module that binds one injected ScannerComponent to two interfaces, so code asking for the
 * scanner configuration provider or the result consumer receives the same object.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides

@Module
internal class DocumentFlowModule {

    /**
     * Both interfaces are served by the injected ScannerComponent.
     */
    @Provides
    fun provideDocumentFlowSource(documentFlowRepository: ScannerComponent): DocumentScannerConfigProvider {
        return documentFlowRepository
    }

    @Provides
    fun provideDocumentFlowStore(documentFlowRepository: ScannerComponent): DocumentScannerResultConsumer {
        return documentFlowRepository
    }
}
