/*
 * Routes navigation effects through an ordered list of coordinators and turns the steps they
 * return into back-stack operations or a final flow result. setCoordinators must be called first:
 * it wraps the list in a FlowNavigator cursor and makes the first coordinator current.
 * resolveNavigation asks the current coordinator for a Step only if that coordinator's type
 * handles the kind of effect, then navigate applies the step and switches the system bars for
 * full-screen configs. FinishFlowStep moves the cursor forward, EmptyStep moves it back, and
 * terminal steps end the flow through the result callback.
 */
package com.welrora.sdk.internal

internal class KycFlowNavigator(
    private val mainRepository: FlavorProvider,
    private val orcaDestroyer: ResultCallback2,
    private val navigator: NavigationController,
    private val systemBarsController: SystemBarsControl,
) : NavigationCoordinator3 {

    private val tag = "aj"
    /**
     * True when mainRepository is a QesFlowParams; it decides which success payload
     * finishWithKycInfo sends and which error finishFlow sends.
     */
    private val isKycRepository = mainRepository is QesFlowParams
    /**
     * Must be set through setCoordinators before resolveNavigation is called. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flowIterator: FlowCursor

    /**
     * Returns the current coordinator of the flow if it handles the given navigation effect.
     */
    private fun findActiveCoordinator(navigationEffect: Marker): NavigationCoordinator3? =
        flowIterator.current()?.let { currentCoordinator ->
            when (navigationEffect) {
                is NavigationEffectContract -> {
                    // The elvis chain works as a type test: whichever cast succeeds, the same
                    // object comes back, so the order of the casts does not change the result.
                    currentCoordinator as? DocumentFlowRouter
                        ?: currentCoordinator as? StandaloneCoordinator
                        ?: currentCoordinator as? SkipAwareCoordinator
                }

                is FlowNavigationEffect -> {
                    currentCoordinator as? DocumentScreenCoordinator
                        ?: currentCoordinator as? FlowCoordinator
                        ?: currentCoordinator as? LoadingCoordinator
                        ?: currentCoordinator as? NavigationCoordinatorImpl
                        ?: currentCoordinator as? NavigationCoordinator
                }

                is NavigationTarget -> {
                    currentCoordinator as? LocationNavigationCoordinator
                        ?: currentCoordinator as? LoadingCoordinator
                        ?: currentCoordinator as? NavigationCoordinatorImpl
                        ?: currentCoordinator as? NavigationCoordinator
                }

                is NavigationEffect -> {
                    // Only one coordinator type handles this effect, so with any other current
                    // coordinator the result is null and no step is resolved.
                    currentCoordinator as? AddressCoordinator
                }

                is ScreenEvent -> {
                    currentCoordinator as? ContactsDetailsPresenter
                }

                is OrcaScreenContract -> {
                    currentCoordinator as? LoadingCoordinator
                }

                is DocumentFlowNavigationEffect -> {
                    currentCoordinator as? DefaultNavigationCoordinator2
                        ?: currentCoordinator as? DocumentFlowRouter
                }

                is OverlayDescriptor -> {
                    currentCoordinator as? SkipAwareCoordinator
                }

                is CoordinatorEvent -> {
                    currentCoordinator as? NavigationCoordinator
                }

                else -> {
                    // Effects of any other type are ignored, and resolveNavigation then returns NoneStep
                    // without navigating.
                    null
                }
            }
        }

    private fun finishWithError(error: BaseException) {
        sendResult(Result.failure(error))
    }

    private fun finishWithSuccess(success: NfcResult) {
        sendResult(Result.success(success))
    }

    @Deprecated("use FINISH_WITH_SUCCESS")
    private fun finishWithKycInfo() {
        // For QesFlowParams the success carries Unit; otherwise mainRepository is cast to
        // KycFlowConfig, and that cast throws ClassCastException if it is neither type.
        if (isKycRepository) {
            finishWithSuccess(NfcResult.Success(Unit))
        } else {
            val kycFlowRepository = mainRepository as KycFlowConfig
            finishWithSuccess(NfcResult.Success(kycFlowRepository.kycInfo))
        }
    }

    private fun finishFlow() {
        // Reached when the cursor has nothing to go back to, so leaving the flow is reported as a
        // failure: UserLeft in the QesFlowParams case, UnknownError otherwise.
        if (isKycRepository) {
            finishWithError(QesError2.ErrorType.UserLeft)
        } else {
            finishWithError(SdkException.UnknownError)
        }
    }

    fun setCoordinators(coordinators: List<ContactsDetailsContract>) {
        // Replaces any earlier cursor, and pushNext makes the first coordinator current; with an
        // empty list there is no current coordinator, so every effect resolves to NoneStep.
        flowIterator = FlowNavigator(flows = coordinators).apply { pushNext() }
    }

    override fun resolveNavigation(navigationEffect: Marker): Step {
        val activeCoordinator = findActiveCoordinator(navigationEffect)

        // navigate runs only when a coordinator returns a non-null step, and that same step is
        // still returned to the caller; with no matching coordinator the result is a NoneStep and
        // nothing moves.
        return activeCoordinator?.resolveNavigation(navigationEffect)?.also { navigate(it) }
            ?: Step.NoneStep()
    }

    private fun navigate(destination: Step) {
        // Full screen only when the step is a ConfigProvider whose config is non-null with
        // fullScreen true; a null config or any other step calls onStop.
        if (destination is ConfigProvider && destination.config?.fullScreen == true) {
            systemBarsController.onStart()
        } else {
            systemBarsController.onStop()
        }

        when (destination) {
            is Step.BackStep -> {
                // With a popUpTo config the stack is popped to that destination, inclusive or not
                // as configured; without one, canNavigateBack is called instead.
                destination.config?.popUpToConfig?.let {
                    navigator.popBackStack(it.destination, it.inclusive)
                } ?: navigator.canNavigateBack()
            }

            is Step.EmptyStep -> {
                // pop returning a value means an earlier coordinator is now current and the
                // navigator goes back; a null result means the cursor is exhausted and the flow
                // ends through finishFlow.
                flowIterator.pop()?.let {
                    navigator.canNavigateBack()
                } ?: finishFlow()
            }

            is Step.FinishFlowStep -> {
                // The back stack is trimmed before moving to the next coordinator's state. If
                // there is none, the flow finishes with KYC info.
                destination.config?.popUpToConfig?.let {
                    // Trimming comes before pushNext, so the next coordinator's state is navigated
                    // to on top of the shortened stack.
                    navigator.popBackStack(it.destination, it.inclusive)
                }

                // A non-null result is the new current coordinator, and its state becomes the
                // destination.
                flowIterator.pushNext()?.let { coordinator ->
                    navigator.navigate(coordinator.state)
                } ?: finishWithKycInfo()
            }

            is Step.FinishWithErrorStep -> {
                finishWithError(destination.error)
            }

            is Step.FinishWithSuccessStep -> {
                finishWithSuccess(destination.success)
            }

            else -> {
                // Any other step, including a NoneStep returned by a coordinator, goes to
                // navigator.navigate unchanged.
                navigator.navigate(destination)
            }
        }
    }

    private fun sendResult(result: Result<NfcResult>) {
        // Every terminal outcome, success or failure, leaves through this one callback; the cursor
        // is not changed here.
        orcaDestroyer.onResult(result)
    }
}
