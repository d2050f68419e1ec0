/*
 * Shows a location-permission intro screen driven entirely by LocationIntroductionState: an
 * animation, texts, a primary button, a cancel button and optional error and info popups. Every
 * user action goes upward only as a PopupEvent through onEventSent, and the screen never changes
 * state itself. On entering composition it reports OnScreenShown, then listens for one-off
 * ScreenEvent2 commands to navigate or to open a system settings page. When the user returns from
 * settings, a matching result event is sent back so the caller can re-check permissions.
 */
package com.welrora.sdk.internal

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow

@Composable
internal fun LocationScannerScreen(
    state: LocationIntroductionState,
    events: Flow<ScreenEvent2>?,
    onEventSent: (PopupEvent) -> Unit,
    onNavigationRequested: (Marker) -> Unit,
) {
    val context = LocalContext.current
    // Built lazily on first launch; the "package" URI points the settings page at this app's own
    // details screen.
    val appPermissionSettingsIntent by lazy {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
    }

    // Back press sends the same event as the cancel button, so both exits follow one path in the
    // event handler.
    BackHandler {
        onEventSent(PopupEvent.OnCancelClicked)
    }

    // Launchers must be registered during composition, not inside the effect. The activity result
    // itself is ignored; only the return is reported.
    val appPermissionSettingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onEventSent(PopupEvent.OnAppSettingsResult)
    }

    val locationPermissionSettingsIntent by lazy {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }
    val locationPermissionSettingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onEventSent(PopupEvent.OnLocationSettingsResult)
    }

    // The Unit key runs this once per entry into composition, and collection lasts until the
    // screen leaves. If events is null, only OnScreenShown is sent.
    LaunchedEffect(Unit) {
        onEventSent(PopupEvent.OnScreenShown)
        events?.collectFlow { event ->
            when (event) {
                is ScreenEvent2.NavigateTo -> onNavigationRequested(event.destination)
                is ScreenEvent2.LaunchAppPermissionSettings -> {
                    appPermissionSettingsLauncher.launch(appPermissionSettingsIntent)
                }

                is ScreenEvent2.LaunchLocationPermissionSettings -> {
                    locationPermissionSettingsLauncher.launch(locationPermissionSettingsIntent)
                }

                else -> Unit
            }.exhaustive
        }
    }

    val title = state.title.asComposableString()
    val subtitle = state.subtitle.asComposableString()
    val description = state.description.asComposableString()
    val animationRes = state.animationRes

    introScreenWithAnimation(
        title = title,
        subtitle = subtitle,
        description = description,
        middle = {
            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                isLoading = state.isPrimaryButtonInProgress,
                onClick = {
                    onEventSent(PopupEvent.OnPrimaryButtonClicked)
                }
            )
        },
        footer = {
            CancelButton(
                text = state.secondaryButtonText.asComposableString(),
                onClick = {
                    onEventSent(PopupEvent.OnCancelClicked)
                }
            )
        },
        animationRes = animationRes,
    )

    // Drawn only while the state holds a popup. Both callbacks pass the popup type so the handler
    // can tell which error was acted on.
    state.errorPopupState?.let { popupState ->
        ErrorPopup(
            state = popupState,
            onPrimaryClicked = {
                onEventSent(PopupEvent.OnErrorPopupPrimaryButtonClicked(popupState.type))
            }, onDismiss = {
                onEventSent(PopupEvent.OnErrorPopupSecondaryButtonClicked(popupState.type))
            }
        )
    }

    // Unlike its dismiss callback, the primary callback here carries no popup type.
    state.infoPopupState?.let { popupState ->
        InfoPopup(
            state = popupState,
            onPrimaryClicked = {
                onEventSent(PopupEvent.OnInfoPopupPrimaryButtonClicked)
            },
            onDismiss = {
                onEventSent(PopupEvent.OnInfoPopupSecondaryButtonClicked(popupState.type))
            },
        )
    }
}
