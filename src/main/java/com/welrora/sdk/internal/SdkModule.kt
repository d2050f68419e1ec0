/*
 * A Dagger module that provides country helpers, asset reading, file storage and the full country
 * list to the SDK graph. The filter, string resolver, comparator, suggester and validator each
 * receive a resources factory rather than a Resources instance. The suggester is built from the
 * filter and comparator provided here. Storage is built from the directory this module provides.
 */
package com.welrora.sdk.internal

import android.content.Context
import android.content.res.Resources
import com.welrora.core.CountryNetworkModel
import com.welrora.core.FourthlineFileManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.welrora.sdk.R
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.Locale

@Module(includes = [(ChannelsModule::class)])
internal class SdkModule {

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
     * Combines the filter and comparator from the providers above with resources to build the
     * country suggester.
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

    /**
     * Pairs the injected supported-countries list with resources to build the validator.
     */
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

    @Provides
    fun provideStorage(fourthlineDirectory: File): Backoff {
        return FileByteWriter(destFolder = fourthlineDirectory)
    }

    /**
     * Turns the path string from the file manager into a File, which the storage provider above
     * then receives.
     */
    @Provides
    fun provideFourthlineDirectory(context: Context): File {
        val directory = FourthlineFileManager.getFourthlineDirectory(context)
        return File(directory)
    }

    /**
     * Every region with a dial code, named in the device's language: its flag, alpha-2 and alpha-3
     * codes and "+<dial code>" prefix, in alpha-2 order.
     */
    @Provides
    fun provideCountries(): List<CountryItem> {
        // The same util instance also supplies each region's dial code, e.g. region DE gives 49,
        // which becomes the prefix "+49".
        val phoneNumbers = PhoneNumberUtil.getInstance()
        return phoneNumbers.supportedRegions.sorted().mapNotNull { alpha2 ->
            val locale = Locale("", alpha2)
            // A few regions (e.g. XK) have no alpha-3 code: they are left out.
            val alpha3 = runCatching { locale.isO3Country }.getOrNull()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            val name = TextResource.of(R.string.country_name, locale.displayCountry)
            // The flag joins one regional indicator symbol per letter, at U+1F1E6 plus the
            // letter's offset from 'A'. For example, "DE" gives U+1F1E9 and U+1F1EA, which display
            // as the German flag. The same localised name fills both name and nationality.
            CountryItem(
                name = name,
                presentation = { locale.displayCountry },
                alpha2 = alpha2,
                alpha3 = alpha3,
                flag = alpha2.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString(""),
                prefix = "+${phoneNumbers.getCountryCodeForRegion(alpha2)}",
                nationality = name,
            )
        }
    }
}
