/*
 * Four singleton actions form a sealed set, so a when over them needs no else branch.
 */
package com.welrora.sdk.internal

internal sealed interface IntroAction : OrcaEventBase {
    data object DismissAction: IntroAction
    data object BackAction: IntroAction
    data object SubmitAction: IntroAction
    data object RetryAction: IntroAction
}
