package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

/**
 * The KYC address step (FlowSubcomponent4.sessionBuilder): the residency (country) handler, the
 * details view model and the coordinator of both screens, built with AddressFlowModule. Its
 * builder takes no arguments.
 */
@Subcomponent(modules = [AddressFlowModule::class])
internal interface AddressFlowSubcomponent {

    val viewModelStoreOwner: ViewModelStoreOwner

    val addressDetailsViewModel: AddressDetailsViewModel

    val addressResidencyHandler: AddressResidencyHandler

    val coordinator: AddressCoordinator

    @Subcomponent.Builder
    interface Builder {
        fun build(): AddressFlowSubcomponent
    }
}
