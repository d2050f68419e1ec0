/*
 * A single on-off switch read through isEnabled.
 */
package com.welrora.sdk.internal

internal interface FeatureToggle {
    fun isEnabled(): Boolean
}
