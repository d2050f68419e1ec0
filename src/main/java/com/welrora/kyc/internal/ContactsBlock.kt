/*
 * Writes contact details as Email, Phone and Mobile elements in that order and skips any null
 * field. The text of each value is written by its own block.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.Contacts

/**
 * Write contact data such as `Email`, `Phone` etc.
 */
internal class ContactsBlock(private val contacts: Contacts) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        addContactFields(writer)
    }

    private fun addContactFields(writer: XmlWriter) {
        contacts.email?.let { writer.element("Email", ContactsEmailBlock(it)) }
        contacts.phone?.let { writer.element("Phone", ContactsPhoneBlock(it)) }
        contacts.mobile?.let { writer.element("Mobile", ContactsMobileBlock(it)) }
    }
}
