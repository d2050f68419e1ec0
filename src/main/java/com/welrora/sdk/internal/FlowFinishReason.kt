package com.welrora.sdk.internal

/**
 * Why a step finished, and whether an error ended it.
 */
internal data class FlowFinishReason(
    val reason: Step.Exit.Reason,
    val isError: Boolean,
)
