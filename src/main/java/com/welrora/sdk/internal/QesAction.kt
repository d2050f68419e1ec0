/*
 * Closed set of events that a QES screen can emit: four actions without data and a document click
 * that carries the tapped document.
 */
package com.welrora.sdk.internal

internal sealed interface QesAction : OrcaEventBase {
    object FooterAction : QesAction

    object AgreementsShownAction : QesAction

    object FooterClickAction : QesAction

    object ContinueAction : QesAction

    data class DocumentClickAction(val document: ScreenState2.Agreements.Document2) : QesAction
}
