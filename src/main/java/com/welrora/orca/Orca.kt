package com.welrora.orca

/**
 * Entry point of the SDK's products: each product adds its builder as an extension,
 * e.g. `Orca.selfie(context)`, `Orca.document(context)`, `Orca.nfc(context)`.
 */
object Orca
