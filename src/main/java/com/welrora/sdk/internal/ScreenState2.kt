/*
 * Holds the display data for a screen with two buttons and an agreements block: sign and legal
 * document lists, a checkbox with its own flags, and an optional loader. The custom toString
 * methods print short names such as State, Sign and Legal.
 */
package com.welrora.sdk.internal

data class ScreenState2(
    val title: TextResource,
    val description: TextResource,
    val agreements: Agreements,
    val primaryButtonText: TextResource,
    val secondaryButtonText: TextResource,
    val primaryButtonEnabled: Boolean,
    val secondaryButtonEnabled: Boolean,
    val primaryButtonInProgress: Boolean
) : Displayable {
    data class Agreements(
        val title: TextResource,
        val signDocuments: List<Document2.SignDocument>,
        val legalDocuments: List<Document2.LegalDocument>,
        val checkboxText: TextResource,
        val checkBoxSelected: Boolean,
        val checkboxEnabled: Boolean,
        val loader: LoaderState?
    ) {
        sealed interface Document2 {
            data class SignDocument(val title: String, val icon: Int) : Document2 {
                /**
                 * Printed as Sign(...) so sign entries can be told apart from Legal(...) ones in a
                 * printed list.
                 */
                override fun toString(): String = "Sign(title=$title, icon=$icon)"
            }

            data class LegalDocument(val title: String) : Document2 {
                override fun toString(): String = "Legal(title=$title)"
            }
        }

        data class LoaderState(val title: TextResource, val lottieResId: Int)
    }

    /**
     * Prints under the name State, not ScreenState2, and the nested agreements and documents print
     * through their own toString.
     */
    override fun toString(): String =
        "State(title=$title, description=$description, agreements=$agreements, " +
            "primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText, " +
            "primaryButtonEnabled=$primaryButtonEnabled, secondaryButtonEnabled=$secondaryButtonEnabled, " +
            "primaryButtonInProgress=$primaryButtonInProgress)"
}
