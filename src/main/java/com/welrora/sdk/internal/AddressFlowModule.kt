/*
 * Wires the address step for Dagger from one Address taken from kycInfo. That Address is wrapped
 * with the injected country list in an AddressFormModel, which the coordinator, view model and
 * residency handler all receive as their SignatureFlowHost. The residency handler is assembled by
 * hand from one reducer, one state holder and one effect handler, which the SearchEventHandler and
 * the returned handler share.
 */
package com.welrora.sdk.internal

import com.welrora.kyc.Address
import com.welrora.kyc.KycInfo
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
internal class AddressFlowModule {
    @Provides
    fun provideAddressFlowRepository(
        address: Address,
        countries: List<@JvmSuppressWildcards CountryItem>
    ): SignatureFlowHost {
        // The model wraps the Address object stored on kycInfo, so the model and kycInfo refer to
        // the same object.
        return AddressFormModel(address, countries)
    }

    @Provides
    fun provideAddressFlowCoordinator(
        addressFlowRepository: SignatureFlowHost,
        onNavigationRequested: NavigationListener,
        analytics: AddressEventHandler,
        coroutineScope: CoroutineScope
    ): AddressDetailsViewModel {
        return AddressDetailsViewModel(
            addressFlowRepository, onNavigationRequested, analytics, coroutineScope
        )
    }

    @Provides
    fun provideAddressFlowViewModel(
        addressFlowRepository: SignatureFlowHost,
        stateProviderDelegate: FieldStateReducer,
        onNavigationRequested: NavigationListener,
        analytics: AddressAnalytics,
        countriesFilter: ItemFilter,
        filterCountriesUseCase: SuggestionsView,
        countryValidator: CountryValidator,
        coroutineScope: CoroutineScope
    ): AddressResidencyHandler {
        // The same reducer instance goes both into the state holder and into SearchEventHandler,
        // so both reduce state with the same logic.
        val reducer = AddressDetailsReducer(stateProviderDelegate)
        val stateHolder = UiStateHolder(reducer)
        // This single EffectHandler is handed both to SearchEventHandler, which emits effects, and
        // to the returned AddressResidencyHandler.
        val flow = EffectHandler<ScreenEffect2>(coroutineScope)
        val mapper = ItemActionHandler(addressFlowRepository, analytics)
        val controller = PresenterFactory.developerErrorHandler<FlowException2>()
        // The selection filter excludes nothing here, so any narrowing is left to countriesFilter.
        val validator = SearchEventHandler(
            stateHolder,
            reducer,
            addressFlowRepository,
            mapper,
            flow,
            AcceptAllCountryFilter,
            countriesFilter,
            filterCountriesUseCase,
            countryValidator,
            controller,
            AddressResidencyHandler.flowName
        )
        // The screen collects the validator's effects through the returned handler.
        return AddressResidencyHandler(
            stateHolder,
            flow,
            addressFlowRepository,
            onNavigationRequested,
            analytics,
            validator
        )
    }

    @Provides
    fun provideAddressResidencyCoordinator(
        addressResidencyCoordinator: NavigationEffectMapper2,
        addressDetailsCoordinator: NavigationCoordinator6,
    ) : AddressCoordinator {
        // The details coordinator is passed first and the residency coordinator second.
        return AddressCoordinator(addressDetailsCoordinator, addressResidencyCoordinator)
    }

    @Provides
    fun provideAddress(mainRepository: KycFlowConfig): Address =
        extractAddress(mainRepository.kycInfo)

    @Provides
    fun provideStateProviderDelegate(stringExtractor: StringResolver) =
        FieldStateReducer(stringExtractor)

    /**
     * When kycInfo has no address, a new empty Address is created and written back onto kycInfo
     * before it is returned, so later reads of kycInfo.address see that same object.
     */
    private fun extractAddress(kycInfo: KycInfo) =
        kycInfo.address ?: Address().also { kycInfo.address = it }
}
