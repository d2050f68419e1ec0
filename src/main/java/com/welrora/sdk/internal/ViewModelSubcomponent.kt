/*
 * A Dagger subcomponent that uses TinFlowModule and is built with no arguments. It exposes getters
 * for a ViewModelStoreOwner and four other objects supplied from its graph.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner

import dagger.Subcomponent

@Subcomponent(modules = [
    TinFlowModule::class,
])
internal interface ViewModelSubcomponent {

    fun getViewModelStoreOwner(): ViewModelStoreOwner

    fun getDocumentScanController(): DocumentScanController

    fun getRepositoryEventHandler(): RepositoryEventHandler

    fun getTinFlowPresenter(): TinFlowPresenter

    fun getSkipAwareCoordinator(): SkipAwareCoordinator

    @Subcomponent.Builder
    interface Builder {
        fun build(): ViewModelSubcomponent
    }
}
