package com.welrora.sdk.internal

/**
 * What the item pick screen (ItemPickScreen) sends its handler: the screen shown, the search
 * input's focus and text, a suggestion picked, and the two buttons (OnContinue the primary one,
 * OnBack the secondary one).
 */
internal sealed interface FormEvent : EmptyMarker {
    object OnShown : FormEvent
    data class OnInputChanged(val input: String) : FormEvent
    data class OnItemSelected(val item: SelectableItem) : FormEvent
    object OnSubmit : FormEvent
    object OnCancel : FormEvent
    object OnConfirm : FormEvent
    object OnContinue : FormEvent
    object OnBack : FormEvent
}
