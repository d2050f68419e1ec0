/*
 * Callbacks for one KycInfo's result, either a URI or a ZipperError, plus a parameterless onDone;
 * each may throw JSONException.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.KycInfo
import com.welrora.kyc.zipper.ZipperError
import org.json.JSONException
import java.net.URI

internal interface KycResultListener {
    @Throws(JSONException::class)
    fun onSuccess(kycInfo: KycInfo, uri: URI)

    @Throws(JSONException::class)
    fun onError(kycInfo: KycInfo, error: ZipperError)

    @Throws(JSONException::class)
    fun onDone()
}
