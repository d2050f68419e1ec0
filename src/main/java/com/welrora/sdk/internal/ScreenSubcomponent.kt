package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

/**
 * Everything these getters return must be bindable from these modules or from the parent
 * component.
 */
@Subcomponent(
    modules = [
        FlowProvidersModule2::class,
        KycModule::class
    ]
)
interface ScreenSubcomponent {

    fun getUserManager(): NfcScannerViewModel

    fun getSessionStore(): PersonalDetailsNationalityScreen

    fun getFileUploader(): NfcSummaryViewModel

    fun getChildBuilder(): DocumentSubcomponent.Builder

    fun getCameraController(): DocumentTypeSelectionHandler

    fun getNavigator(): DocumentDetailsEventHandler

    fun getNetworkClient(): DocumentDatePresenterLogic

    fun getLocalizer(): Action

    fun getResourceProvider(): PersonalDetailsPresenter

    fun getPreferences(): DocumentCountryEventHandler

    fun getPermissionChecker(): PermissionChecker

    fun getAnalyticsTracker(): DocumentFlowRouter

    fun getViewModelStoreOwner(): ViewModelStoreOwner

    /**
     * The builder takes no arguments, so every dependency comes from the modules or the parent.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): ScreenSubcomponent
    }
}
