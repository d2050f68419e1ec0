package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

/**
 * The KYC selfie step: composer and selfie-flow bindings for its intro, its scanner and its
 * coordinator.
 */
@Subcomponent(modules = [ComposerModule::class, SelfieFlowModule::class])
internal interface SdkSubcomponent {

    val viewModelStoreOwner: ViewModelStoreOwner

    val screenEventHandler: ScreenEventHandler

    val composerHandle: ComposerHandle

    val navigationCoordinator: SelfieNavigationCoordinator

    @Subcomponent.Builder
    interface Builder {
        fun build(): SdkSubcomponent
    }
}
