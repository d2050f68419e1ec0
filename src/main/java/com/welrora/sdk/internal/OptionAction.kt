/*
 * Closed set of option actions: five stateless singletons plus OnOptionClicked, which carries the
 * selected DocumentType.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType

sealed interface OptionAction : EmptyMarker {
    object HelpAction : OptionAction
    object SettingsAction : OptionAction
    object ShareAction : OptionAction
    object CloseAction : OptionAction
    object ReportAction : OptionAction
    data class OnOptionClicked(val documentType: DocumentType) : OptionAction
}
