package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

/**
 * Dagger Subcomponent for QES flow.
 */
@Subcomponent(modules = [QesFlowModule::class, CredentialModule::class])
internal interface QesSubcomponent {

    /**
     * Every getter is resolved from the subcomponent's modules.
     */
    fun getViewModelStoreOwner(): ViewModelStoreOwner

    fun getNavigationRouter(): ScreenEventHandler

    fun getScanScope(): DocumentScope

    fun getScanFlow(): ScanFlow

    fun getScanViewModel(): QesLoadingViewModel

    fun getQesDialogs(): SignIntroPresenter

    fun getQesRepository(): SelfieScannerBridge

    fun getImageStore(): NavigationCoordinatorImpl

    fun getPermissionGate(): SelfieIntroPresenter

    fun getQesAnalytics(): QesSignPresenter

    /**
     * The builder takes no arguments, so the bindings come from the listed modules or the parent
     * component.
     */
    @Subcomponent.Builder
    fun interface Builder {

        fun build(): QesSubcomponent
    }

    fun getEffectHandler(): SummaryStepViewModel
}
