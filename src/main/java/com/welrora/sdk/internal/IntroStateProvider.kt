/*
 * Supplies the document intro screen's fixed initial state: localised header, title, message,
 * start and back button labels, and a raw resource.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class IntroStateProvider : InitialStateProvider<IntroState> {
    override fun getInitialState(): IntroState = IntroState(
        StringResource.localised(R.string.step_document_intro_header),
        StringResource.localised(R.string.step_document_intro_title),
        StringResource.localised(R.string.step_document_intro_message),
        StringResource.localised(R.string.shared_button_start),
        StringResource.localised(R.string.shared_button_back),
        R.raw.document_intro
    )
}
