/*
 * Dagger subcomponent created through a no-argument Builder. It exposes a ViewModelStoreOwner, an
 * NfcScannerViewModel and a DefaultNavigationCoordinator2, drawing its bindings from
 * ServicesModule and its parent component.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

@Subcomponent(modules = [ServicesModule::class])
internal interface ViewModelSubcomponent3 {

    fun viewModelStoreOwner(): ViewModelStoreOwner
    fun uiComponent(): NfcScannerViewModel
    fun stateComponent(): DefaultNavigationCoordinator2

    @Subcomponent.Builder
    interface Builder {
        fun build(): ViewModelSubcomponent3
    }
}
