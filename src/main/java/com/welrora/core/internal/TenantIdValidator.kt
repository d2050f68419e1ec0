package com.welrora.core.internal

/** Validates that a tenant identifier matches the expected format. */
internal class TenantIdValidator {
    /**
     * Checks whether the given tenant ID is `Ten-` followed by ten word characters and `FL`.
     * @param tenantId The tenant identifier to validate.
     * @return `true` if the tenant ID matches the expected format, `false` otherwise.
     */
    fun isValidTenantId(tenantId: String): Boolean {
      // \w already includes digits and underscore; e.g. "Ten-ABCDE_1234FL" matches,
      // "Ten-ABCDE1234FL" does not.
      return Regex("""^Ten-[\w\d]{10}FL$""").matches(tenantId)
    }
}
