/*
 * Return the bundle's onboarding or status auth token, throwing IllegalStateException from
 * checkNotNull when it is still null.
 */
package com.welrora.sdk.internal

internal fun QesFlowDataBundle.requireOnboardingAuthToken(): String =
    checkNotNull(onboardingAuthToken) { "FL developer error. onboardingAuthToken be present at this moment!" }

internal fun QesFlowDataBundle.requireStatusAuthToken(): String =
    checkNotNull(statusAuthToken) { "FL developer error. statusAuthToken be present at this moment!" }
