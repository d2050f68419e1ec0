/*
 * Builds the document scanner's configuration from the main repository and wraps it in a
 * DocumentScannerHolder. The two binding methods return that holder unchanged, once as the config
 * provider and once as the result consumer. A permission checker built from the Context is
 * provided as Validatable2.
 */
package com.welrora.sdk.internal

import android.content.Context

import com.welrora.core.VideoDuration
import com.welrora.vision.RecordingType
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentValidationConfig
import com.welrora.vision.document.MrzValidationPolicy

import dagger.Module
import dagger.Provides

@Module
internal class DocumentModule2 {

    @Provides
    fun provideDocumentProductRepository(mainRepository: DocumentMainRepository): DocumentScannerHolder {
        // Only the document type and the supported countries come from the repository. An empty
        // country list is passed on as null.
        val documentConfig = DocumentScannerConfig(
            mainRepository.documentConfig.type,
            true,
            false,
            RecordingType.VIDEO_ONLY,
            MrzValidationPolicy.NORMAL,
            DocumentValidationConfig(18, mainRepository.documentConfig.supportedCountries.let { if (it.isEmpty())  null else it }),
            VideoDuration.DEFAULT,
            10)
        return DocumentScannerHolder(documentConfig)
    }

    @Provides
    fun provideContextProvider(context: Context) : Validatable2 = VisionPermissionChecker(context)

    @Provides
    fun bindDocumentProductAsKb(documentProductRepository: DocumentScannerHolder): DocumentScannerConfigProvider = documentProductRepository
    @Provides
    fun bindDocumentScannerListener(documentProductRepository: DocumentScannerHolder): DocumentScannerResultConsumer = documentProductRepository
}
