/*
 * Dagger subcomponent built from FlowModule and ErrorPopupModule. It exposes the flow's
 * ViewModelStoreOwner, coordinator, repository, navigator and result handler, and its builder
 * takes no arguments.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

@Subcomponent(
    modules = [FlowModule::class, ErrorPopupModule::class]
)
internal interface FlowSubcomponent2 {
    val viewModelStoreOwner: ViewModelStoreOwner
    val flowCoordinator: ScreenEventHandler
    val flowRepository: DocumentScope
    val flowNavigator: ComposerHandle
    val flowResultHandler: NavigationCoordinator

    @Subcomponent.Builder
    interface FlowSubcomponentBuilder {
        fun build(): FlowSubcomponent2
    }
}
