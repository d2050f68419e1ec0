package com.welrora.sdk.internal

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.nfc.NfcAdapter
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.welrora.core.location.FourthlineLocationHelper
import com.welrora.core.location.LocationProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

/**
 * Bindings of the host activity: its context, its view model store and the result callback that
 * finishes it.
 */
@Module
internal class ActivityModule(private val activity: ComponentActivity) {

    @Provides
    fun provideContext(): Context = activity

    @Provides
    fun provideViewModelStoreOwner(): ViewModelStoreOwner = activity

    /**
     * Lives as long as the activity's view models, so it survives configuration changes.
     */
    @Provides
    fun provideCoroutineScope(owner: ViewModelStoreOwner): CoroutineScope =
        ViewModelProvider(owner)[StorageViewModel::class.java].viewModelScope

    /**
     * Hands the flow's result to the product's callback, then finishes the activity.
     */
    @Provides
    fun provideResultCallback2(resultCallback: ResultCallback<Result<NfcResult>>): ResultCallback2 =
        ResultFinishHandler(resultCallback) { activity.finish() }

    /**
     * Read on each call, so lookups follow the activity's current configuration.
     */
    @Provides
    fun provideResources(): () -> Resources = { activity.resources }

    @Provides
    fun provideContentResolver(): ContentResolver = activity.contentResolver

    @Provides
    fun provideActivityResultRegistry(): ActivityResultRegistry = activity.activityResultRegistry

    /**
     * Asks for the location permission through the activity's result registry.
     */
    @Provides
    fun provideLocationProvider(): LocationProvider =
        FourthlineLocationHelper.getLocationProvider(activity, activity.activityResultRegistry)

    /**
     * Its listeners run when the activity's view models are cleared.
     */
    @Provides
    fun provideListenerRegistry(owner: ViewModelStoreOwner): ListenerRegistry =
        ViewModelProvider(owner)[ListenerViewModel::class.java]

    /**
     * Dates as the document step shows them, in the activity's current language.
     */
    @Provides
    fun provideLocalizedDateFormatter(): LocalizedDateFormatter2 =
        LocalizedDateFormatter2 { activity.resources.configuration.locales[0] }

    /**
     * Null on a device without NFC.
     */
    @Provides
    fun provideNfcAdapter(context: Context): NfcAdapter? = NfcAdapter.getDefaultAdapter(context)
}
