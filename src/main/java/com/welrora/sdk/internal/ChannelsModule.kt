/*
 * Dagger module that owns two rendezvous channels and hands their ends to two consumers. The
 * presenter it provides gets both raw channels. The communications object reads commands as a flow
 * and gets the result channel directly.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

@Module
internal class ChannelsModule {

    /**
     * Both channels live in this module instance, so a presenter and a communications object
     * provided from the same instance share them.
     */
    private val commandChannel = Channel<DocumentViewState>()
    private val resultChannel = Channel<ErrorResult>()

    @Provides
    fun provideSender() : ErrorPopupPresenter = ErrorPopupPresenterImpl(commandChannel, resultChannel)

    @Provides
    fun provideHandler(): Analytics = Analytics()

    @Provides
    fun provideEventFlow() : ErrorPopupCommunications = ErrorPopupCommunications(commandChannel.receiveAsFlow(), resultChannel)

}
