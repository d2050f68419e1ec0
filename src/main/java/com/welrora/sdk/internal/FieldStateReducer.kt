/*
 * Builds reducers for an input field's view state. Each method returns a lambda that takes the
 * current state and returns a copy where only the listed fields change, so every other field keeps
 * its prior value. Nothing changes until the caller runs the lambda. The class keeps no state
 * beyond the StringResolver, which turns item names into input text. Selecting, deselecting and
 * showing errors unfocus the field, while filtering focuses it.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class FieldStateReducer(private val stringExtractor: StringResolver) :
    ViewStateReducers {

    override fun updateInput(input: String): ViewStateReducer {
        return {
            copy(
                input = input
            )
        }
    }

    override fun showSuggestions(
        suggestions: List<SelectableItem>
    ): ViewStateReducer {
        return {
            copy(
                suggestions = suggestions
            )
        }
    }

    override fun selectItemWithButton(
        item: SelectableItem?,
        primaryButtonEnabled: Boolean
    ): ViewStateReducer {
        // A null item sets the input to an empty string. Suggestions are not touched here, unlike
        // in selectItem.
        return {
            copy(
                input = item?.name?.let { label ->
                    stringExtractor.resolve(label)
                } ?: "",
                isPrimaryButtonEnabled = primaryButtonEnabled,
                inputState = FocusState2.UNFOCUSED,
                statusText = TextResource.NoText,
                warningMessage = TextResource.NoText
            )
        }
    }

    /**
     * Selecting clears the suggestions and disables the primary button. The warning becomes null
     * here, not NoText.
     */
    override fun selectItem(item: SelectableItem): ViewStateReducer {
        return {
            copy(
                input = stringExtractor.resolve(item.name),
                inputState = FocusState2.UNFOCUSED,
                statusText = TextResource.NoText,
                warningMessage = null,
                isPrimaryButtonEnabled = false,
                suggestions = emptyList()
            )
        }
    }

    override fun showError(error: FieldStatus?): ViewStateReducer {
        return {
            // A null error only unfocuses the field and clears the status and suggestions. The
            // primary button and the warning keep their current values.
            if (error == null) {
                copy(
                    inputState = FocusState2.UNFOCUSED,
                    statusText = TextResource.NoText,
                    suggestions = emptyList()
                )
            } else {
                // Any error disables the primary button and puts the field in ERROR. For example,
                // REQUIRED shows the shared required-validation string as the status text.
                copy(
                    isPrimaryButtonEnabled = false,
                    inputState = FocusState2.ERROR,
                    statusText = errorMessage(error),
                    suggestions = emptyList()
                )
            }
        }
    }

    override fun filterSuggestions(input: String): ViewStateReducer {
        return {
            // Suggestions stay as they are. Only showSuggestions sets them, while selectItem,
            // deselectItem and a showError call empty them.
            copy(
                input = input,
                isPrimaryButtonEnabled = false,
                inputState = FocusState2.FOCUSED,
                statusText = TextResource.NoText,
                warningMessage = null
            )
        }
    }

    override fun deselectItem(item: SelectableItem): ViewStateReducer {
        return {
            // Unlike selectItem, this enables the primary button and leaves the warning message as
            // it was.
            copy(
                input = stringExtractor.resolve(item.name),
                isPrimaryButtonEnabled = true,
                inputState = FocusState2.UNFOCUSED,
                statusText = TextResource.NoText,
                suggestions = emptyList()
            )
        }
    }

    private fun errorMessage(status: FieldStatus): TextResource.ResourceText {
        // Each FieldStatus maps to its own shared validation string, so a new status needs a
        // branch here.
        return when (status) {
            FieldStatus.REQUIRED -> TextResource(R.string.shared_validation_required)
            FieldStatus.INVALID_FIELD -> TextResource(R.string.shared_validation_invalid)
        }
    }
}
