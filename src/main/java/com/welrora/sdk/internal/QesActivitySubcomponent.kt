package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(
    modules = [
        ActivityModule::class,
        SdkModule::class,
        OrcaNavigationModule::class,
    ],
)
internal interface QesActivitySubcomponent : ActivityComponent {

    /**
     * The signature subcomponent built here can use this subcomponent's bindings.
     */
    fun getSignatureComponentBuilder(): QesSubcomponent.QesSubcomponentBuilder

    @Subcomponent.Builder
    interface Builder : ComponentBuilder
}
