package com.welrora.sdk.internal

/**
 * Declares no members; marks the contents a popup can show. Error popups add their title and code.
 */
interface PopupData
