package com.welrora.sdk.internal

import androidx.navigation.NavHostController

/**
 * What every product's activity-level component gives the host activity; each product's
 * subcomponent adds the builder of its screen-level component.
 */
internal interface ActivityComponent {
    val navHostController: NavHostController
    val navigationListener: NavigationListener
}
