package com.welrora.sdk.internal

/**
 * The coordinator of the TIN flow, which skips the steps its checks find not needed: the intro
 * (DefaultHandler back, NoopRegistrar next), the details (EmptyEffect back, SingletonHolder next),
 * then the TIN document's scan where one is needed.
 */
internal class SkipAwareCoordinator(
    private val shouldSkipTinFlow: () -> Boolean,
    private val isTinDocumentNeeded: () -> Boolean,
    private val shouldSkipTinDetails: () -> Boolean,
) : ContactsDetailsContract {

    private val scanner = TinDestinationResolver { Step.FinishFlowStep() }

    override val state: Step get() = Step.SpecStep.SpecEmptyStep

    /**
     * The flow navigator passes over a coordinator whose step is skipped.
     */
    override fun isBackHandled() = shouldSkipTinFlow()

    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        DefaultHandler -> Step.EmptyStep
        NoopRegistrar -> if (shouldSkipTinDetails()) afterDetails() else Step.SpecStep.SpecDetailsStep()
        EmptyEffect -> Step.BackStep()
        SingletonHolder -> afterDetails()
        else -> scanner.resolveNavigation(navigationEffect)
    }

    private fun afterDetails() = if (isTinDocumentNeeded()) scanner.state else Step.FinishFlowStep()
}
