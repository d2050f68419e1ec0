package com.welrora.sdk.internal

import com.welrora.sdk.R

/**
 * Header, title and back-button texts are overridable; message, hints and start button are fixed.
 */
class SelfieIntroScreen(
    private val header: Int = R.string.step_selfie_intro_header,
    private val title: Int = R.string.step_selfie_intro_title,
    private val secondaryButtonText: Int = R.string.shared_button_back
) : StateProvider<SelfieIntroState> {

    /**
     * Hints appear in list order, each text paired with its icon.
     */
    override fun getInitialState(): SelfieIntroState =
        SelfieIntroState(
            header = TextResource.localised(header),
            title = TextResource.localised(title),
            message = TextResource.localised(R.string.step_selfie_intro_message),
            hints = listOf(
                SelfieIntroState.HintItem(
                    TextResource.localised(R.string.step_selfie_intro_message_light),
                    R.drawable.orca_ic_check_sun
                ),
                SelfieIntroState.HintItem(
                    TextResource.localised(R.string.step_selfie_intro_message_face),
                    R.drawable.orca_ic_face
                ),
                SelfieIntroState.HintItem(
                    TextResource.localised(R.string.step_selfie_intro_message_eyes),
                    R.drawable.orca_ic_eyes_visible
                )
            ),
            primaryButtonText = TextResource.localised(R.string.shared_button_start),
            secondaryButtonText = TextResource.localised(secondaryButtonText)
        )

    /**
     * Built once per screen instance and reused by each dialog.
     */
    val cameraMessage = TextResource.localised(R.string.shared_dialog_permission_camera_message)
    /**
     * Returns a reducer applied to the current state; only info is replaced, copy keeps every
     * other field.
     */
    fun cameraPermissionDialog(): (SelfieIntroState) -> SelfieIntroState = {
        it.copy(
            info = SelfieIntroState.ErrorMessage(
                animation = R.raw.orca_img_permission_camera,
                title = TextResource.localised(R.string.shared_dialog_permission_camera_header),
                description = cameraMessage,
                primaryButtonText = TextResource.localised(R.string.shared_button_understood)
            ),
        )
    }
}
