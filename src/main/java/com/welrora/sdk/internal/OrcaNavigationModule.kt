/*
 * Dagger module built around one NavHostController. That controller feeds the system bars
 * controller and the navigator, and those two feed the main coordinator. The coordinator is
 * wrapped in a MainCoordinatorChannel, which backs the navigation listener. No provider has a
 * scope annotation, so each request for a type runs its provider again; for example, every
 * EventChannel injection builds a new MainCoordinatorChannel.
 */
package com.welrora.sdk.internal

import androidx.navigation.NavHostController
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
internal class OrcaNavigationModule(
    private val navHostController: NavHostController
) {
    @Provides
    fun provideNavHostController(): NavHostController = navHostController

    @Provides
    fun provideSystemBarsController(navHostController: NavHostController): SystemBarsControl =
        SystemBarsControllerImpl(navHostController)

    @Provides
    fun provideNavigator(
        navHostController: NavHostController
    ): NavigationController = NavControllerNavigator(navHostController)

    @Provides
    fun provideCoordinatorActor(
        mainCoordinator: KycFlowNavigator,
        coroutineScope: CoroutineScope
    ): EventChannel = MainCoordinatorChannel(coroutineScope, mainCoordinator)

    @Provides
    fun provideMainCoordinator(
        repository: FlavorProvider,
        orcaDestroyer: ResultCallback2,
        navigator: NavigationController,
        systemBarsController: SystemBarsControl
    ) = KycFlowNavigator(repository, orcaDestroyer, navigator, systemBarsController)

    @Provides
    fun provideCoordinatorListener(coordinatorActor: EventChannel): NavigationListener =
        CoordinatorForwarder(coordinatorActor)
}
