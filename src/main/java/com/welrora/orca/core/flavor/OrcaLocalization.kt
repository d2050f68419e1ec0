package com.welrora.orca.core.flavor

/**
 * The screens' language: fixedLanguage when set, otherwise the device language when supported,
 * otherwise baseLanguage.
 */
data class OrcaLocalization(
    val baseLanguage: LanguageType = LanguageType.EN,
    val fixedLanguage: LanguageType? = null
) {
    /**
     * The supported languages; each name lowercased is its language code.
     */
    enum class LanguageType {
        EN, NL, ES, FR, IT, DE, EL, PL, PT, RO
    }
}
