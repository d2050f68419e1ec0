/*
 * Dagger subcomponent for the selfie flow, built from the QES flow and initial-state modules. Its
 * builder narrows build to return SelfieSubcomponent.
 */
package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(modules = [QesFlowModule::class, InitialStateModule::class])
internal interface SelfieSubcomponent : QesSubcomponent {

    @Subcomponent.Builder
    interface Builder : QesSubcomponent.Builder {
        override fun build(): SelfieSubcomponent
    }
}
