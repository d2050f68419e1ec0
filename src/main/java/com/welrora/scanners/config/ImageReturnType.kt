/*
 * Image return formats, each with its jsonName; SelfieResultHolder defaults to BASE_64.
 */
package com.welrora.scanners.config

enum class ImageReturnType(val jsonName: String) {
    BASE_64("base64"),
    FILE_URL("fileUrl")
}
