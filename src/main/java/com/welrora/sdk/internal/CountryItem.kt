/*
 * Describes one selectable country by names, codes, flag and prefix; toString prints presentation
 * as a lambda, not its text.
 */
package com.welrora.sdk.internal

data class CountryItem(
    override val name: TextResource,
    override val presentation: () -> String,
    val alpha2: String,
    val alpha3: String,
    val flag: String,
    val prefix: String,
    val nationality: TextResource,
) :
    SelectableItem {
    /**
     * Body property derived from alpha3, so it is left out of equals and copy.
     */
    val countryCodePair = Pair("country_code", alpha3)

    override fun toString(): String =
        "Country(name=$name, presentation=$presentation, alpha2=$alpha2, alpha3=$alpha3, flag=$flag, " +
            "prefix=$prefix, nationality=$nationality)"
}
