/*
 * Dagger subcomponent built from DeviceModule with an input-free Builder, exposing a
 * ViewModelStoreOwner and two provisioned objects.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

@Subcomponent(modules = [DeviceModule::class])
internal interface AddressSubcomponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): AddressSubcomponent
    }

    fun viewModelStoreOwner(): ViewModelStoreOwner

    fun addressResidency(): LocationNavigationCoordinator

    fun addressDetails(): DocumentScope
}
