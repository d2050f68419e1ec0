package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(
        modules = [
            ActivityModule::class,
            SdkModule::class,
            OrcaNavigationModule::class,
        ]
)
interface ScannerSubcomponent : QesSubcomponent {

    /**
     * Extending QesSubcomponent.Builder lets code typed against that builder create this
     * subcomponent.
     */
    @Subcomponent.Builder
    interface Builder : QesSubcomponent.Builder
}
