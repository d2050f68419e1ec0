/*
 * Turns a product's dependency component into the HostedFlow the host activity renders. The when
 * chooses a branch by the component's concrete type. Each branch builds an activity-level
 * component with the activity and navigation modules, then builds a child component from it, gives
 * that child's coordinator or coordinators to the flow navigator through setCoordinators, and
 * returns a HostedFlow whose start route is a class name and whose graph lambda registers the
 * product's screens. Any other component type ends in IllegalStateException through error().
 */
package com.welrora.sdk.internal

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavGraphBuilder
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.kyc.KycFlow

/**
 * A product's flow as the host activity shows it: the route it opens at, the flavor its screens
 * are themed with, the graph that holds that route and the channels of its error popups.
 */
internal class HostedFlow(
    val startDestination: String,
    val flavor: OrcaFlavor = OrcaFlavor(),
    val popups: ErrorPopupCommunications? = null,
    val graph: NavGraphBuilder.() -> Unit,
)

/**
 * Builds the activity-level component of the product's component and returns its graph.
 */
@OptIn(ExperimentalAnimationApi::class)
internal fun QesComponent.host(
    activityModule: ActivityModule,
    navigationModule: OrcaNavigationModule,
): HostedFlow = when (this) {
    is SdkComponent3 -> {
        // Both modules are set before build(), and the child component on the next lines is
        // created from this activity component, so it must be built first.
        val activityComponent = activityBuilder().apply {
            withActivityModule(activityModule)
            withNavigationModule(navigationModule)
        }.build()
        val navigationComponent = activityComponent.navigationBuilder().build()
        // The navigator gets a one-element coordinator list before the HostedFlow exists, so it is
        // set before the host can run the graph lambda.
        activityComponent.kycFlowNavigator.setCoordinators(listOf(navigationComponent.viewModel))
        // The start route is the fixed class name of Step.ReviewStep; flavor and popups keep their
        // defaults, OrcaFlavor() and null.
        HostedFlow(Step.ReviewStep::class.java.name) {
            // A bound reference, so navigation reaches onNavigate of this activity component's
            // listener instance.
            standaloneSelfieGraph(activityComponent.navigationListener::onNavigate, navigationComponent)
        }
    }

    is AppComponent2 -> {
        // Chained instead of applied, but with the same order: both modules, then build().
        val activityComponent = subComponentBuilder()
            .activityModule(activityModule)
            .navigationModule(navigationModule)
            .build()
        val viewModelComponent = activityComponent.viewModelSubcomponentBuilder().build()
        // The state component from the view model component is the only coordinator.
        activityComponent.kycFlowNavigator().setCoordinators(listOf(viewModelComponent.stateComponent()))
        // Unlike the SdkComponent3 branch, this one passes a flavor from flowHandle() and wires
        // the error popup channels.
        HostedFlow(activityComponent.stepClass().name, flowHandle().flavor, activityComponent.errorPopupCommunications()) {
            nfcGraph(activityComponent.navigationListener()::onNavigate, viewModelComponent)
        }
    }

    is SdkComponent2 -> {
        val activityComponent = activityComponentBuilder().apply {
            withActivityModule(activityModule)
            withNavigationModule(navigationModule)
        }.build()
        val screenComponent = activityComponent.screenComponent().build()
        activityComponent.flowNavigator().setCoordinators(listOf(screenComponent.flowResultHandler))
        // No popups are passed, so popups stays null; the flavor comes from kycRepository().
        HostedFlow(activityComponent.stepClass().name, kycRepository().flavor) {
            ccrFlowGraph(screenComponent, activityComponent.navigationListener::onNavigate)
        }
    }

    is SdkComponent4 -> {
        // The modules go in through setModule and setNavModule on the screen builder.
        val screenComponent = screenBuilder()
            .setModule(activityModule)
            .setNavModule(navigationModule)
            .build()
        val sessionComponent = screenComponent.sessionBuilder().build()
        screenComponent.kycFlowNavigator.setCoordinators(listOf(sessionComponent.documentNavigator))
        // The start route comes from navigationClass and the flavor from storageDir, and popups
        // stays null.
        HostedFlow(screenComponent.navigationClass.name, storageDir.flavor) {
            // Only the session component is passed; this graph gets no navigation listener
            // callback.
            standaloneDocumentGraph(sessionComponent)
        }
    }

    is SdkComponent -> {
        val activityComponent = screenBuilder().apply {
            withActivityModule(activityModule)
            withNavigationModule(navigationModule)
        }.build()
        val signatureComponent = activityComponent.getSignatureComponentBuilder().build()
        // The signature component's imageStore is the single coordinator.
        activityComponent.flowNavigator().setCoordinators(listOf(signatureComponent.imageStore))
        HostedFlow(activityComponent.stepClass().name, sdkHandle().flavor, activityComponent.errorPopupCommunications()) {
            qesFlowGraph(activityComponent.navigationListener::onNavigate, signatureComponent)
        }
    }

    is AppComponent3 -> {
        val activityComponent = getScannerSubcomponentBuilder().apply {
            withActivityModule(activityModule)
            withNavigationModule(navigationModule)
        }.build()
        val signatureComponent = activityComponent.getSelfieSubcomponentBuilder().build()
        activityComponent.getActivityService().setCoordinators(listOf(signatureComponent.imageStore))
        // Same shape as the SdkComponent branch, including qesFlowGraph, but reached through
        // getter-named builders and getFlowConfiguration() for the flavor.
        HostedFlow(activityComponent.getActivityClass().name, getFlowConfiguration().flavor, activityComponent.getErrorPopupCommunications()) {
            qesFlowGraph(activityComponent.navigationListener::onNavigate, signatureComponent)
        }
    }

    is KycComponent -> {
        // The steps below are built from kycFlowConfig().flows, one step component per configured
        // flow.
        val activityComponent = activityBuilder().apply {
            withActivityModule(activityModule)
            withNavigationModule(navigationModule)
        }.build()
        // One step component per configured flow, in the flow's order.
        val steps = activityComponent.kycFlowConfig().flows.map { flow ->
            when (flow) {
                is com.welrora.orca.kyc.Contacts, is KycFlow.Contacts -> activityComponent.viewModelBuilder2().build()
                    .let { step -> step.resultHandler to { builder: NavGraphBuilder -> builder.contactsFlowGraph(step) } }
                is com.welrora.orca.kyc.Address, is KycFlow.Address -> activityComponent.sessionBuilder().build()
                    .let { step -> step.coordinator to { builder: NavGraphBuilder -> builder.addressFlowGraph(step) } }
                is com.welrora.orca.kyc.Selfie, is KycFlow.Selfie -> activityComponent.fieldBuilder().build()
                    .let { step -> step.navigationCoordinator to { builder: NavGraphBuilder -> builder.selfieFlowGraph(step) } }
                is com.welrora.orca.kyc.Location, is KycFlow.Location -> activityComponent.addressBuilder().build().let { step ->
                    step.addressResidency() to { builder: NavGraphBuilder ->
                        builder.locationFlowGraph(activityComponent.navigationListener::onNavigate, step)
                    }
                }
                is KycFlow.Tin -> activityComponent.viewModelBuilder().build()
                    .let { step -> step.getSkipAwareCoordinator() to { builder: NavGraphBuilder -> builder.tinFlowGraph(step) } }
                is com.welrora.orca.kyc.Document, is KycFlow.Document -> activityComponent.screenBuilder().build()
                    .let { step -> step.analyticsTracker to { builder: NavGraphBuilder -> builder.documentFlowGraph(activityComponent.navigationListener::onNavigate, step) } }
            }
        }
        // Coordinators keep the order of the configured flows. For example, flows [Selfie,
        // Address] give [the selfie navigationCoordinator, the address coordinator]. An empty
        // flows list gives an empty list.
        activityComponent.kycFlowNavigator().setCoordinators(steps.map { it.first })
        // kycFlowConfig() is read a second time here, for the flavor.
        HostedFlow(activityComponent.stepClass().name, activityComponent.kycFlowConfig().flavor, activityComponent.errorPopupCommunications()) {
            // Each step's builder is applied to the same NavGraphBuilder in flow order, so every
            // step's screens land in one graph. The step components were built once above, and
            // each run of this lambda reuses them.
            steps.forEach { it.second(this) }
        }
    }

    else -> error("$this is not a product component the host can show")
}
