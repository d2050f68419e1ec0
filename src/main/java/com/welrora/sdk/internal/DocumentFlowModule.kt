package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides

@Module
internal class DocumentFlowModule {

    /**
     * Both interfaces are served by the injected DocumentFlowRepository.
     */
    @Provides
    fun provideDocumentFlowSource(documentFlowRepository: DocumentFlowRepository): DocumentFlowSource {
        return documentFlowRepository
    }

    @Provides
    fun provideDocumentFlowStore(documentFlowRepository: DocumentFlowRepository): DocumentFlowStore {
        return documentFlowRepository
    }
}
