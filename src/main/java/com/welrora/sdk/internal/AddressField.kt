package com.welrora.sdk.internal

/**
 * The address form's fields, in the order the details screen lays them out.
 */
internal enum class AddressField : DocumentFlowMarker {
    POSTAL_CODE, HOUSE_NUMBER, HOUSE_NUMBER_SUFFIX, STREET, CITY
}
