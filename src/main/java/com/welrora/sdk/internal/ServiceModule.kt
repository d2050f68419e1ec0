package com.welrora.sdk.internal

import com.welrora.kyc.Contacts
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

/**
 * Bindings of the KYC contacts step.
 */
@Module
internal class ServiceModule {
    @Provides
    fun provideContactDetailsViewModel(
        repository: ContactDetailsContract,
        filterCountriesUseCase: SuggestionsView,
        onNavigationRequested: NavigationListener,
        analytics: ContactDetailsTracker,
        coroutineScope: CoroutineScope
    ): ContactDetailsViewModel =
        ContactDetailsViewModel(repository, filterCountriesUseCase, onNavigationRequested, analytics, coroutineScope)

    @Provides
    fun provideContactsDetailsPresenter(coordinator: NavigationEffectCoordinator): ContactsDetailsPresenter =
        ContactsDetailsPresenter(coordinator)

    /**
     * Stores a new empty Contacts on kycInfo when none is set, so the step fills the instance the
     * result carries.
     */
    @Provides
    fun provideContacts(mainRepository: KycFlowConfig): Contacts =
        mainRepository.kycInfo.contacts ?: Contacts().also { mainRepository.kycInfo.contacts = it }
}
