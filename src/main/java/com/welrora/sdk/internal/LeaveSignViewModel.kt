package com.welrora.sdk.internal

/**
 * Location step states for the signing flow; QesFlowModule gives one to the location scanner and
 * to the handler that finishes the location step.
 */
internal class LeaveSignViewModel : LocationStepStateFactory()
