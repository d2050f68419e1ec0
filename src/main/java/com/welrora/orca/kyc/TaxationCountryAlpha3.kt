package com.welrora.orca.kyc

/**
 * The taxation country's alpha-3 code; each TaxationCountry is named by its code, e.g. ITA.
 */
internal fun KycTinFlowConfig.TaxationCountry.getAlpha3(): String = name
