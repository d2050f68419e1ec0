/*
 * Dagger subcomponent that installs the activity, SDK and navigation modules and exposes the flow
 * config, navigator, step class, error-popup channel and builders for nested subcomponents; its
 * nested builder narrows the inherited build() to return this type, so callers reach these
 * accessors without a cast.
 */
package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(
    modules = [ActivityModule::class, SdkModule::class, OrcaNavigationModule::class]
)
internal interface FlowSubcomponent4 : ActivityComponent {
    fun kycFlowConfig(): KycFlowConfig
    fun viewModelBuilder(): ViewModelSubcomponent.Builder
    fun screenBuilder(): ScreenSubcomponent.Builder
    fun addressBuilder(): AddressSubcomponent.Builder
    fun sessionBuilder(): AddressFlowSubcomponent.Builder
    fun fieldBuilder(): SdkSubcomponent.Builder
    fun viewModelBuilder2(): ContactDetailsSubcomponent.Builder
    fun kycFlowNavigator(): KycFlowNavigator
    /**
     * The concrete Step subclass returned here is whatever the installed modules bind for
     * Class<out Step>.
     */
    fun stepClass(): Class<out Step>
    fun errorPopupCommunications(): ErrorPopupCommunications

    @Subcomponent.Builder
    interface FlowSubcomponentBuilder : ComponentBuilder {
        override fun build(): FlowSubcomponent4
    }
}
