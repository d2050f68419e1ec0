package com.welrora.sdk.internal

import androidx.navigation.NavGraphBuilder

/**
 * A product's flow as the host activity shows it: the route it opens at and the graph that holds
 * that route.
 */
internal class HostedFlow(
    val startDestination: String,
    val graph: NavGraphBuilder.() -> Unit,
)

/**
 * Builds the activity-level component of the product's component and returns its graph.
 */
internal fun QesComponent.host(
    activityModule: ActivityModule,
    navigationModule: OrcaNavigationModule,
): HostedFlow = when (this) {
    is SdkComponent3 -> {
        val activityComponent = activityBuilder().apply {
            withActivityModule(activityModule)
            withNavigationModule(navigationModule)
        }.build()
        val navigationComponent = activityComponent.navigationBuilder().build()
        activityComponent.kycFlowNavigator.setCoordinators(listOf(navigationComponent.viewModel))
        HostedFlow(Step.ReviewStep::class.java.name) {
            standaloneSelfieGraph(activityComponent.navigationListener::onNavigate, navigationComponent)
        }
    }

    else -> error("$this is not a product component the host can show")
}
