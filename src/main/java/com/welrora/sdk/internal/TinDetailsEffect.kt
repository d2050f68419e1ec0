package com.welrora.sdk.internal

/**
 * One-off effects of the TIN details screen on its keyboard and input.
 */
interface TinDetailsEffect : ViewEffect {
    object HideKeyboard : TinDetailsEffect
    object RequestFocus : TinDetailsEffect
}
