package com.welrora.sdk.internal

import android.content.Context
import android.content.res.Resources
import com.welrora.core.CountryNetworkModel
import com.welrora.core.FourthlineFileManager
import dagger.Module
import dagger.Provides
import java.io.File

/**
 * Including ChannelsModule brings its bindings into any component that installs this module.
 */
@Module(includes = [(ChannelsModule::class)])
internal class SdkModule {

    /**
     * These providers take a Resources factory rather than Resources, so each lookup asks the
     * factory at call time.
     */
    @Provides
    fun provideCountriesFilter(resourcesFactory: () -> Resources): ItemFilter {
        return SuggestionFilter(resources = resourcesFactory)
    }

    @Provides
    fun provideResourceStrings(resourcesFactory: () -> Resources): StringResolver {
        return ResourceStringResolver(resources = resourcesFactory)
    }

    @Provides
    fun provideCountriesComparator(resourcesFactory: () -> Resources): CountryComparator {
        return LocalizedCountryComparator(resourcesProvider = resourcesFactory)
    }

    /**
     * The picker is built from the ItemFilter and CountryComparator bindings above, so changing
     * either provider changes it.
     */
    @Provides
    fun provideCountryPicker(
        countriesFilter: ItemFilter,
        countriesComparator: CountryComparator,
        resourcesFactory: () -> Resources,
    ): SuggestionsView {
        return CountrySuggester(
            countriesFilter = countriesFilter,
            countriesComparator = countriesComparator,
            resources = resourcesFactory,
        )
    }

    @Provides
    fun provideAssetReader(context: Context): Reader {
        return Reader.fromAssets(context.assets)
    }

    @Provides
    fun provideSupportedCountriesSource(
        supportedCountries: List<CountryNetworkModel>,
        resourcesFactory: () -> Resources,
    ): CountryValidator {
        return CountryValidatorImpl(
            supportedCountries = supportedCountries,
            resources = resourcesFactory,
        )
    }

    /**
     * The Backoff binding is a FileByteWriter rooted at the directory from
     * provideFourthlineDirectory.
     */
    @Provides
    fun provideStorage(fourthlineDirectory: File): Backoff {
        return FileByteWriter(destFolder = fourthlineDirectory)
    }

    @Provides
    fun provideFourthlineDirectory(context: Context): File {
        // The manager returns a path string. Wrapping it in File creates nothing on disk.
        val directory = FourthlineFileManager.getFourthlineDirectory(context)
        return File(directory)
    }
}
