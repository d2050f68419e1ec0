/*
 * Dagger subcomponent, backed by ServiceModule, that exposes a ContactDetailsViewModel, a
 * ContactsDetailsPresenter and a ViewModelStoreOwner to whoever builds it.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

@Subcomponent(modules = [(ServiceModule::class)])
internal interface ContactDetailsSubcomponent {

    val stepHandler: ContactDetailsViewModel

    val resultHandler: ContactsDetailsPresenter

    val viewModelStoreOwner: ViewModelStoreOwner

    /**
     * The builder takes no inputs, so every exposed binding must come from ServiceModule or the
     * parent graph.
     */
    @Subcomponent.Builder
    interface Builder {

        fun build(): ContactDetailsSubcomponent
    }
}
