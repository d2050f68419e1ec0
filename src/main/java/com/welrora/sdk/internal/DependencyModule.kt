/*
 * Dagger module that supplies the selfie navigation coordinator, built from the intro and in-flow
 * scanner coordinators, plus the error mapper and popup click handler for VerificationError.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides

@Module
internal class DependencyModule {

	@Provides
	fun provideSelfieFlowCoordinator(
		selfieIntroCoordinator: SelfieIntroCoordinator,
		inFlowSelfieScannerCoordinator: InFlowSelfieScannerCoordinator,
	): SelfieNavigationCoordinator = SelfieNavigationCoordinator(
		selfieIntroCoordinator,
		inFlowSelfieScannerCoordinator,
	)

	/**
	 * Wraps the injected NavigationListener as the popup click handler.
	 */
	@Provides
	fun provideNavigationClicksHandler(
		onNavigationRequested: NavigationListener,
	): ErrorPopupClickHandler<VerificationError> = SelfieErrorDelegate(onNavigationRequested)

	@Provides
	fun provideErrorPopupStateBuilder(): ErrorMapper<VerificationError> {
		return ErrorDialogMapper()
	}
}
