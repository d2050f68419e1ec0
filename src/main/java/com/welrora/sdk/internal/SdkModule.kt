package com.welrora.sdk.internal

import dagger.Module

/**
 * Declares no provider methods, so it adds no bindings itself.
 */
@Module
internal class SdkModule
