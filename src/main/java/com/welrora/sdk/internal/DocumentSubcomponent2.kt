/*
 * Dagger subcomponent assembling scanner, document and flow provider modules; it exposes the
 * ViewModelStoreOwner, scan controller and coordinator, and its builder takes no arguments.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

@Subcomponent(
    modules = [
        DocumentScannerModule::class,
        DocumentModule2::class,
        FlowProvidersModule::class,
    ],
)
internal interface DocumentSubcomponent2 {
    val viewModelStoreOwner: ViewModelStoreOwner
    val flowViewModel: DocumentScanController
    val documentNavigator: StandaloneCoordinator

    @Subcomponent.Builder
    interface Builder {
        fun build(): DocumentSubcomponent2
    }
}
