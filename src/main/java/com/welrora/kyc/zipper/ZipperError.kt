package com.welrora.kyc.zipper

/**
 * Why a KYC zip could not be made.
 */
sealed class ZipperError(message: String) : Exception(message) {

    /**
     * The KYC data has validation errors, so it is not zipped.
     */
    object KycNotValid : ZipperError("KYC data is not valid")

    /**
     * Writing the zip file failed, usually because the storage is full.
     */
    object NotEnoughSpace : ZipperError("Not enough space to store the KYC zip")

    object ZipExceedMaximumSize : ZipperError("The KYC zip exceeds the maximum size of 200 MB")
}
