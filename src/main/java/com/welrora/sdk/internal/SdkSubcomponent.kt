package com.welrora.sdk.internal

import dagger.Subcomponent

/**
 * Adds composer and selfie-flow bindings to the SdkComponent contract.
 */
@Subcomponent(modules = [ComposerModule::class, SelfieFlowModule::class])
internal interface SdkSubcomponent : SdkComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): SdkSubcomponent
    }
}
