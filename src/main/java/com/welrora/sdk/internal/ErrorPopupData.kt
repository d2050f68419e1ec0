/*
 * Legacy error popup type that combines popup data with legacy error state.
 */
package com.welrora.sdk.internal

@Suppress("DEPRECATION")
@Deprecated("`ErrorPopup.State` should be used instead")
internal interface ErrorPopupData : PopupData, LegacyErrorPopupState
