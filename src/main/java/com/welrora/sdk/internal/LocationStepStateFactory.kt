/*
 * Builds the state of the location introduction screen as immutable values. The base state starts
 * in scanning mode with the primary button disabled, and each method returns a copy of the state
 * it is given with a single group of fields changed, so callers must pass the latest state and
 * keep the returned one. Error methods switch the mode to ERROR and set an error popup, which only
 * withScanning clears. The permission methods set an info popup, which only clear removes. The two
 * verifying methods put the primary button into its in-progress look.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

/**
 * Every method here reads only its argument and string resources, never this instance, so any
 * subclass gets the same transitions.
 */
internal abstract class LocationStepStateFactory {

    /**
     * Built once for each instance and returned as the same object on every read; fields not named
     * here keep the defaults of LocationIntroductionState.
     */
    val state: LocationIntroductionState = LocationIntroductionState(
        title = TextResource.localised(R.string.step_metadata_header),
        subtitle = TextResource.localised(R.string.step_metadata_title),
        description = TextResource.localised(R.string.step_metadata_message),
        animationRes = R.raw.location_intro,
        primaryButtonText = TextResource.localised(R.string.shared_button_continue),
        secondaryButtonText = TextResource.localised(R.string.shared_button_back),
        isPrimaryButtonEnabled = false,
        isSecondaryButtonEnabled = true,
        mode = LocationIntroductionState.Mode.SCANNING
    )

    /**
     * Removes only the info popup; an error popup and the ERROR mode stay as they are.
     */
    fun clear(
        currentState: LocationIntroductionState
    ): LocationIntroductionState {
        return currentState.copy(
            infoPopupState = null
        )
    }

    /**
     * Turns both buttons off while verification runs, so the user can neither retry nor go back;
     * withVerifyingLoading differs only by leaving the secondary button's enabled flag untouched.
     */
    fun withVerifying(
        currentState: LocationIntroductionState
    ): LocationIntroductionState {
        return currentState.copy(
            primaryButtonText = TextResource.localised(R.string.shared_button_verifying),
            isPrimaryButtonInProgress = true,
            isPrimaryButtonEnabled = false,
            isSecondaryButtonEnabled = false
        )
    }

    /**
     * A null secondaryButtonText makes this error popup the only one here that offers a single
     * button.
     */
    fun withGenericError(
        currentState: LocationIntroductionState
    ): LocationIntroductionState {
        return currentState.copy(
            mode = LocationIntroductionState.Mode.ERROR,
            errorPopupState = LocationIntroductionState.ErrorPopupState(
                description = TextResource.localised(R.string.shared_dialog_error_generic_error_title),
                primaryButtonText = TextResource.localised(R.string.shared_button_retry),
                secondaryButtonText = null,
                type = LocationIntroductionState.ErrorPopupState.ErrorPopupType.ErrorContactSupportType
            )
        )
    }

    /**
     * Clears the error popup and returns to SCANNING but leaves any info popup and the button
     * flags unchanged.
     */
    fun withScanning(
        currentState: LocationIntroductionState
    ): LocationIntroductionState {
        return currentState.copy(
            errorPopupState = null,
            mode = LocationIntroductionState.Mode.SCANNING
        )
    }

    /**
     * Both location error popups offer settings and cancel buttons; this one uses ErrorCloseType,
     * while the blocked-permission popup below uses ErrorRetryType.
     */
    fun withLocationServicesOffError(
        currentState: LocationIntroductionState,
    ): LocationIntroductionState {
        return currentState.copy(
            mode = LocationIntroductionState.Mode.ERROR,
            errorPopupState = LocationIntroductionState.ErrorPopupState(
                description = TextResource.localised(R.string.shared_dialog_error_location_services_off_title_android),
                primaryButtonText = TextResource.localised(R.string.shared_button_settings),
                secondaryButtonText = TextResource.localised(R.string.shared_button_cancel),
                type = LocationIntroductionState.ErrorPopupState.ErrorPopupType.ErrorCloseType
            )
        )
    }

    fun withLocationPermissionBlockedError(
        currentState: LocationIntroductionState,
    ): LocationIntroductionState {
        return currentState.copy(
            mode = LocationIntroductionState.Mode.ERROR,
            errorPopupState = LocationIntroductionState.ErrorPopupState(
                description = TextResource.localised(R.string.shared_dialog_error_location_permission_blocked_title),
                primaryButtonText = TextResource.localised(R.string.shared_button_settings),
                secondaryButtonText = TextResource.localised(R.string.shared_button_cancel),
                type = LocationIntroductionState.ErrorPopupState.ErrorPopupType.ErrorRetryType
            )
        )
    }

    /**
     * Sets only the info popup, leaving the mode as it was, so it can appear over either scanning
     * or error mode.
     */
    fun withLocationPermission(
        currentState: LocationIntroductionState,
    ): LocationIntroductionState {
        return currentState.copy(
            infoPopupState = LocationIntroductionState.InfoPopupState(
                animation = R.raw.orca_img_permission_location,
                title = TextResource.localised(R.string.shared_dialog_permission_location_header),
                description = TextResource.localised(R.string.shared_dialog_permission_location_message),
                primaryButtonText = TextResource.localised(R.string.shared_button_continue),
                secondaryButtonText = TextResource.localised(R.string.shared_button_cancel),
                type = LocationIntroductionState.InfoPopupState.InfoPopupType.InfoPopupDismissType
            )
        )
    }

    /**
     * Differs from withLocationPermission in its animation, texts and its confirm type rather than
     * dismiss type.
     */
    fun withPrecisePermission(
        currentState: LocationIntroductionState,
    ): LocationIntroductionState {
        return currentState.copy(
            infoPopupState = LocationIntroductionState.InfoPopupState(
                animation = R.raw.orca_img_permission_location_precise,
                title = TextResource.localised(R.string.shared_dialog_permission_precise_location_header),
                description = TextResource.localised(R.string.shared_dialog_permission_precise_location_message),
                primaryButtonText = TextResource.localised(R.string.shared_button_understood),
                secondaryButtonText = TextResource.localised(R.string.shared_button_continue_anyway),
                type = LocationIntroductionState.InfoPopupState.InfoPopupType.InfoPopupConfirmType
            )
        )
    }

    /**
     * No method in this class sets isPrimaryButtonInProgress back to false, so leaving this state
     * needs a new base state or a copy made elsewhere.
     */
    fun withVerifyingLoading(
        currentState: LocationIntroductionState
    ): LocationIntroductionState {
        return currentState.copy(
            primaryButtonText = TextResource.localised(R.string.shared_button_verifying),
            isPrimaryButtonInProgress = true,
            isPrimaryButtonEnabled = false
        )
    }
}
