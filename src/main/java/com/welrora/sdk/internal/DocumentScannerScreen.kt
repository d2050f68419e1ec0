/*
 * A composable screen hosts the document scanner with an overlay and an optional info popup, and
 * turns each user gesture and lifecycle moment into a PermissionsAction sent through onEventSent.
 * ScreenAction values from screenActions trigger side effects: vibration, opening the app settings
 * page, requesting runtime permissions or opening a URI. Results from the settings and permission
 * launchers also return through onEventSent, so the caller holds the state and passes it back in
 * as state.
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
import androidx.compose.ui.platform.LocalUriHandler
import com.welrora.core.DocumentType
import com.welrora.vision.VisionScannerEvent
import com.welrora.vision.document.DocumentScanner
import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerDataSource
import kotlinx.coroutines.flow.Flow

@Composable
internal fun DocumentScannerScreen(
    dataSource: DocumentScannerDataSource,
    callback: DocumentScannerCallback,
    events: Flow<VisionScannerEvent>,
    documentType: DocumentType,
    state: ScanningState,
    screenActions: Flow<ScreenAction>?,
    onEventSent: (PermissionsAction) -> Unit
) {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Built only on the first BackAction, the intent targets this app's own details page through a
    // package URI.
    val intent by lazy {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }
    }

    val permissionsLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = {
                onEventSent(PermissionsAction.OnPermissionsRequestResult(it))
            }
        )
    // Any return from the settings screen reports Idle, whatever the result code.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { onEventSent(PermissionsAction.Idle) }
    )

    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, collection starts once and lasts while the screen is composed. A null
        // screenActions means nothing is collected.
        screenActions?.collectFlow { action ->
            when (action) {
                is ScreenAction.DismissAction -> context.vibrate()
                is ScreenAction.BackAction -> {
                    // BackAction does not navigate back here. It opens the app settings page
                    // through launcher.
                    val settingsIntent = intent
                    launcher.launch(settingsIntent)
                }
                is ScreenAction.RequestPermissions -> {
                    // The contract takes an array, and the granted map comes back as
                    // OnPermissionsRequestResult.
                    permissionsLauncher.launch(action.permissions.toTypedArray())
                }
                is ScreenAction.OpenUri -> uriHandler.openUri(action.uri.toString())
                else -> {}
            }
        }
    }

    // System back is reported as Cancelled, the same action the overlay close button sends.
    BackHandler {
        onEventSent(PermissionsAction.Cancelled)
    }

    DocumentScanner(
        dataSource = dataSource,
        callback = callback,
        events = events
    ) {
        DocumentScannerOverlayScreen(
            state = state,
            onRectChanged = { onEventSent(PermissionsAction.OnMaskPositionKnown(position = it)) },
            onClose = { onEventSent(PermissionsAction.Cancelled) },
            onFooterAction = { onEventSent(PermissionsAction.Retry) },
            onNegativeClick = { onEventSent(PermissionsAction.Cleared) },
            onPositiveClick = { onEventSent(PermissionsAction.Refresh) },
            onFloatChanged = { onEventSent(PermissionsAction.Completed) }
        )
    }

    // Popup
    val infoPopup = state.popup
    // Only the InfoPopupState variant draws a popup. Both buttons pass the popup's type so the
    // caller can tell which popup was answered.
    if (infoPopup is ScanningState.Popup.InfoPopupState) {
        InfoPopup(
            state = infoPopup,
            onClickPrimary = { onEventSent(PermissionsAction.OnInfoPopupPrimaryButtonClicked(infoPopup.type)) },
            onClickSecondary = { onEventSent(PermissionsAction.OnInfoPopupSecondaryButtonClicked(infoPopup.type)) }
        )
    }

    // Loading is sent on first composition and again each time documentType changes.
    LaunchedEffect(key1 = documentType) {
        onEventSent(PermissionsAction.Loading)
    }

    // Initial is sent once each time the screen enters composition.
    LaunchedEffect(key1 = Unit) {
        onEventSent(PermissionsAction.Initial)
    }
}
