/*
 * Converts each internal SdkException subtype into a fixed public KycError. UnknownError becomes
 * Canceled, and DescribedError becomes Unexpected carrying its message. No other exception data
 * survives the conversion.
 */
@file:JvmName("KycErrorKt")

package com.welrora.orca.kyc

import com.welrora.sdk.internal.SdkException

internal inline val SdkException.public: KycError
    get() = when (this) {
        is SdkException.UnknownError -> Canceled
        is SdkException.AuthError -> DocumentExpired
        is SdkException.ValidationError2 -> DocumentTypeInvalid
        is SdkException.ServerError -> DocumentTypeNotSupported
        is SdkException.OfflineError -> IssuingCountryNotSupported
        is SdkException.CancelledError -> NationalityNotSupported
        is SdkException.TimeoutError -> PersonNotAdult
        is SdkException.DescribedError -> Unexpected(this.message)
    }
