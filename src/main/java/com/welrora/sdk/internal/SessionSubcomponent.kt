package com.welrora.sdk.internal

import dagger.Subcomponent

/**
 * A step subcomponent of the KYC activity component (FlowSubcomponent4.sessionBuilder). Its
 * builder takes no arguments, so every binding comes from the parent component.
 */
@Subcomponent
internal interface SessionSubcomponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): SessionSubcomponent
    }
}
