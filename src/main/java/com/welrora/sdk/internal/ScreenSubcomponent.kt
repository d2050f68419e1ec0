/*
 * Declares a Dagger subcomponent built from FlowProvidersModule2 and KycModule. Dagger implements
 * each property as a provision method that returns the bound instance. childBuilder opens a nested
 * DocumentSubcomponent.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Subcomponent

@Subcomponent(
    modules = [
        FlowProvidersModule2::class,
        KycModule::class
    ]
)
internal interface ScreenSubcomponent {

    /**
     * Dagger matches these provisions by type only. The property names play no part in what is
     * returned.
     */
    val userManager: NfcScannerViewModel

    val sessionStore: PersonalDetailsNationalityScreen

    val fileUploader: NfcSummaryViewModel

    val childBuilder: DocumentSubcomponent.Builder

    val cameraController: DocumentTypeSelectionHandler

    val navigator: DocumentDetailsEventHandler

    val networkClient: DocumentDatePresenterLogic

    val localizer: Action

    val resourceProvider: PersonalDetailsPresenter

    val preferences: DocumentCountryEventHandler

    val permissionChecker: DateOfBirthPresenter

    val analyticsTracker: DocumentFlowRouter

    val viewModelStoreOwner: ViewModelStoreOwner

    /**
     * The builder has no setters, so every dependency must come from the modules or from the
     * parent component.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): ScreenSubcomponent
    }
}
