/*
 * Supplies the fixed first state of the TIN intro screen from string and raw resources.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

/**
 * The TIN intro's texts, animation and buttons.
 */
internal class TinFlowState : InitialStateProvider<ScreenState3> {
    /**
     * Each call returns a new state, with continue as the primary button and back as the
     * secondary.
     */
    override fun getInitialState() = ScreenState3(
        title = StringResource.of(R.string.step_tin_intro_header),
        subtitle = StringResource.of(R.string.step_tin_intro_title),
        description = StringResource.of(R.string.step_tin_intro_message),
        lottieRawRes = R.raw.document_intro,
        primaryButtonText = StringResource.of(R.string.shared_button_continue),
        secondaryButtonText = StringResource.of(R.string.shared_button_back),
    )
}
