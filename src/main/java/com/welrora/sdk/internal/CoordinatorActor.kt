package com.welrora.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

/**
 * Hands every [Marker] sent to the returned channel, one at a time and in order, to [coordinator].
 */
@OptIn(ObsoleteCoroutinesApi::class)
internal fun createCoordinatorActor(scope: CoroutineScope, coordinator: KycFlowNavigator): SendChannel<Marker> =
    scope.actor {
        for (navigationEffect in channel) {
            coordinator.resolveNavigation(navigationEffect)
        }
    }
