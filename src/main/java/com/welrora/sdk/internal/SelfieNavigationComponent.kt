/*
 * Dagger subcomponent drawing bindings from three modules and exposing a FlowCoordinator, a
 * ComposerHandle and a ViewModelStoreOwner; its Builder sets nothing before build().
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

@Subcomponent(
    modules = [
        ComposerModule::class,
        AccountStoreModule::class,
        EventHandlerModule::class,
    ],
)
internal interface SelfieNavigationComponent {

    val viewModel: FlowCoordinator

    val navigator: ComposerHandle

    val viewModelStoreOwner: ViewModelStoreOwner

    @Subcomponent.Builder
    interface Builder {

        fun build(): SelfieNavigationComponent
    }
}
