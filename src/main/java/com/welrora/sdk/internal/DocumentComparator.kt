/*
 * Names a Comparator type that orders DocumentTypeState document option presentations.
 */
package com.welrora.sdk.internal

internal interface DocumentComparator : Comparator<DocumentTypeState.DocumentOptionPresentation>
