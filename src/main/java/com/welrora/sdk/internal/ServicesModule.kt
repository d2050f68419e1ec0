/*
 * Dagger module, also including ResultModule, that wires the NFC scanning presenter. The session
 * is built from the params' nfcConfig. The presenter combines that session with a Policy, a
 * DocumentIconMapper over the Context, the error handler and the coroutine scope. None of the
 * providers is scoped, so Dagger creates a new instance on each request.
 */
package com.welrora.sdk.internal

import android.content.Context
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module(includes = [ResultModule::class])
internal class ServicesModule {

    @Provides
    fun provideAnalytics() = Policy()

    @Provides
    fun provideRepository(
        mainRepository: NfcSessionParams,
    ): NfcScanSession = NfcDocumentState(mainRepository.nfcConfig)

    @Provides
    fun provideNfcPresenter(
        repository: NfcScanSession,
        analytics: Policy,
        nfcErrorHandler: ErrorHandler<NfcError2>,
        coroutineScope: CoroutineScope,
        context: Context,
    ) = NfcScannerViewModel(
        repository,
        DocumentIconMapper(context),
        nfcErrorHandler,
        analytics,
        coroutineScope
    )
}
