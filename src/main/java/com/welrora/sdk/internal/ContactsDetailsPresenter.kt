/*
 * Presenter whose state is always the empty frame step and whose navigation requests go unchanged
 * to the injected coordinator.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class ContactsDetailsPresenter @Inject constructor(
    private val contactsDetailsCoordinator: ContactsDetailsCoordinator
) : ContactsDetailsContract {

    override val state: Step = Step.FrameStep.FrameEmptyStep

    override fun resolveNavigation(navigationEffect: Marker): Step = contactsDetailsCoordinator.resolveNavigation(navigationEffect)
}
