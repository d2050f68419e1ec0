/*
 * Resolves a TextResource to text, passing a Resources supplier instead of an instance so the
 * conversion decides when to fetch it.
 */
package com.welrora.sdk.internal

import android.content.res.Resources

internal class ResourceStringResolver(private val resources: () -> Resources) : StringResolver {

    override fun resolve(resource: TextResource): String = resource.asStringWithLazyResources(resources)
}
