package com.welrora.sdk.internal

import android.content.Context
import com.welrora.vision.selfie.SelfieScannerConfig
import dagger.Module
import dagger.Provides

/**
 * Store and camera permission check of the standalone selfie screen.
 */
@Module
internal class AccountStoreModule {

    /**
     * A new store with the scanner's default config; its result starts empty.
     */
    @Provides
    fun provideAccountStore(repository: SelfieMainRepository): AccountStore =
        SelfieProductScannerRepository(SelfieScannerConfig())

    @Provides
    fun provideValidatable(context: Context): Validatable2 = VisionPermissionChecker(context)
}
