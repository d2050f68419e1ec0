/*
 * Empty Dagger module that declares no bindings of its own.
 */
package com.welrora.sdk.internal

import dagger.Module

@Module
internal class SdkModule2
