/*
 * Declares a Dagger module with an empty body that contributes no bindings.
 */
package com.welrora.sdk.internal

import dagger.Module

@Module
internal class FlowModule2 {}
