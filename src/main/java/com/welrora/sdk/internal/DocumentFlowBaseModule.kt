package com.welrora.sdk.internal

import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.TimestampProviderInternal
import dagger.Module
import dagger.Provides

/**
 * The document step's clock, which its date pickers open on.
 */
@Module
internal class DocumentFlowBaseModule {
    @Provides
    fun provideTimestampProvider(): TimestampProvider = TimestampProviderInternal()
}
