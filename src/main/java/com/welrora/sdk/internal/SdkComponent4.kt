package com.welrora.sdk.internal

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [ DocumentModule::class, DataModule::class, FlowModule2::class ]
)
interface SdkComponent4 : QesComponent
