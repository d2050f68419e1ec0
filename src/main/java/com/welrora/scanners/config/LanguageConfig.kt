/*
 * A closed set of selectable languages, each a singleton pairing a readable display name with an
 * OrcaLocalization.LanguageType code, so a when over LanguageConfig can cover every case without
 * an else branch.
 */
package com.welrora.scanners.config

import com.welrora.orca.core.flavor.OrcaLocalization

/**
 * Both values are fixed per object, and with no equals override, instances compare by identity.
 */
sealed class LanguageConfig(
    val displayName: String,
    val languageCode: OrcaLocalization.LanguageType
) {
    object English : LanguageConfig("English", OrcaLocalization.LanguageType.EN)
    object Dutch : LanguageConfig("Dutch", OrcaLocalization.LanguageType.NL)
    object Spanish : LanguageConfig("Spanish", OrcaLocalization.LanguageType.ES)
    object French : LanguageConfig("French", OrcaLocalization.LanguageType.FR)
    object Italian : LanguageConfig("Italian", OrcaLocalization.LanguageType.IT)
    object German : LanguageConfig("German", OrcaLocalization.LanguageType.DE)
    object Greek : LanguageConfig("Greek",OrcaLocalization.LanguageType.EL)
    object Polish : LanguageConfig("Polish",OrcaLocalization.LanguageType.PL)
    object Portuguese : LanguageConfig("Portuguese",OrcaLocalization.LanguageType.PT)
    object Romanian : LanguageConfig("Romanian",OrcaLocalization.LanguageType.RO)
}
