/*
 * Wires the NFC scanner's dependencies for Dagger from the caller's context, scanner config,
 * optional extra config and callback. The security key in the config decides which tag reader is
 * built. That reader is handed to NfcScannerImpl together with the callback proxy, the timestamp
 * and location providers, the dispatchers and a coroutine context. The callback proxy is the only
 * binding marked Singleton, so every consumer within one component shares it, while the other
 * bindings are unscoped.
 */
package com.welrora.nfc.internal

import android.content.Context
import android.nfc.NfcAdapter

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner

import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.TimestampProviderInternal
import com.welrora.core.location.FourthlineLocationHelper
import com.welrora.core.location.LocationProvider
import com.welrora.nfc.ExtraNfcScannerConfig
import com.welrora.nfc.NfcScannerCallback
import com.welrora.nfc.NfcScannerConfig
import com.welrora.nfc.NfcScannerSecurityKey

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

@Module
internal class NfcModule(
    private val context: Context,
    private val nfcScannerConfig: NfcScannerConfig,
    private val extraConfig: ExtraNfcScannerConfig? = null,
    private val nfcScannerCallback: NfcScannerCallback,
) {

    private val applicationContext = context.applicationContext

    @Provides
    fun provideActivityResultRegistry(): ActivityResultRegistry {
        // Fails with IllegalStateException when the passed context is not an
        // ActivityResultRegistryOwner. The location provider depends on this registry, so it
        // cannot be built from such a context either.
        val owner = context as? ActivityResultRegistryOwner
            ?: error(
                "Can't retrieve activityResultRegistry." +
                    " Context's holder (Activity, Fragment etc) should implement ActivityResultRegistryOwner"
            )
        return owner.activityResultRegistry
    }

    @Provides
    fun provideCoroutineContext(): CoroutineContext {
        // A bare Job serves as the whole coroutine context and carries no dispatcher of its own.
        // Cancelling it cancels every coroutine started as its child.
        return Job()
    }

    @Provides
    fun provideDispatchers(): DispatchersProvider {
        return DefaultDispatchers()
    }

    /**
     * getDefaultAdapter returns null on devices without NFC, so this binding can yield null.
     */
    @Provides
    fun provideNfcAdapter() = NfcAdapter.getDefaultAdapter(applicationContext)

    @Provides
    fun provideNfcAnalytics(): NfcScannerCallback2 {
        return NfcAnalyticsImpl(nfcScannerConfig, extraConfig)
    }

    @Provides
    fun provideImageConverter(): NfcImageConverter = NfcImageConverterInternal()

    @Provides
    fun provideTimestampProvider(): TimestampProvider = TimestampProviderInternal()

    @Provides
    fun provideLocationProvider(activityResultRegistry: ActivityResultRegistry): LocationProvider {
        return FourthlineLocationHelper.getLocationProvider(applicationContext, activityResultRegistry)
    }

    @Provides
    fun provideTagReader(
        nfcImageConverter: NfcImageConverter,
    ): TagReaderService {
        // The when covers each key type: BAP keys get a BapTagReader, while BAC and PACE keys
        // share a BacPaceTagReader, the only reader that is given the image converter.
        return when (val key = nfcScannerConfig.key) {
            is NfcScannerSecurityKey.BapKey ->
                BapTagReader(key, extraConfig)
            is NfcScannerSecurityKey.BacKey,
            is NfcScannerSecurityKey.PaceKey,
            ->
                BacPaceTagReader(
                    key,
                    extraConfig,
                    nfcImageConverter,
                )
        }
    }

    @Provides
    fun provideNfcScanner(
        tagReaderService: TagReaderService,
        timestampProvider: TimestampProvider,
        nfcScannerCallbackProxy: NfcScannerCallbackProxy,
        locationProvider: LocationProvider,
        dispatchersProvider: DispatchersProvider,
        coroutineContext: CoroutineContext,
    ): NfcScanner {
        return NfcScannerImpl(
            tagReaderService = tagReaderService,
            callback = nfcScannerCallbackProxy,
            timestampProvider = timestampProvider,
            locationProvider = locationProvider,
            dispatchersProvider = dispatchersProvider,
            coroutineContext = coroutineContext,
        )
    }

    @Singleton
    @Provides
    fun provideCallbackProxy(nfcAnalytics: NfcScannerCallback2): NfcScannerCallbackProxy {
        return NfcScannerCallbackProxyImpl(
            callback = nfcScannerCallback,
            analytics = nfcAnalytics,
        )
    }
}
