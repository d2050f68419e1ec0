/*
 * Exposes the objects of the signing flow scope as properties, built from the flow and credential
 * modules; the builder takes no arguments, so everything comes from those modules or the parent
 * graph.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

/**
 * Dagger Subcomponent for QES flow.
 */
@Subcomponent(modules = [QesFlowModule::class, CredentialModule::class])
internal interface QesSubcomponent {

    val viewModelStoreOwner: ViewModelStoreOwner

    val navigationRouter: ScreenEventHandler

    val scanScope: DocumentScope

    val scanFlow: ScanFlow

    val scanViewModel: QesLoadingViewModel

    val qesDialogs: SignIntroPresenter

    val qesRepository: SelfieScannerBridge

    val imageStore: NavigationCoordinatorImpl

    val permissionGate: SelfieIntroPresenter

    val qesAnalytics: QesSignPresenter

    @Subcomponent.Builder
    fun interface Builder {

        fun build(): QesSubcomponent
    }

    val effectHandler: SummaryStepViewModel
}
