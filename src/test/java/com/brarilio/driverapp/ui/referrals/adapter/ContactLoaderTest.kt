/*
 * Feeds ContactLoader a MatrixCursor built on the EmailContactsQuery projection and checks the
 * parsed list and the search. The cursor has four rows, one of them without a name. The loader
 * keeps what load returns, and filter then searches that list.
 */
package com.brarilio.driverapp.ui.referrals.adapter

import android.database.MatrixCursor
import com.brarilio.driverapp.ui.referrals.EmailContactsQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactLoaderTest {

    /**
     * Each call builds a fresh cursor. Values follow the projection's column order: id, name,
     * photo, email.
     */
    private fun cursor() = MatrixCursor(EmailContactsQuery.projection).apply {
        addRow(arrayOf(1, "bob stone", "content://photo/1", "bob@mail.test"))
        addRow(arrayOf(2, "Alice Lee Smith", null, "alice@mail.test"))
        addRow(arrayOf(3, "anna", null, "anna@work.test"))
        addRow(arrayOf(4, null, null, "nobody@mail.test"))
    }

    @Test
    fun `contacts are parsed, sorted by name and headed by their initial, unnamed rows are dropped`() {
        val contacts = ContactLoader().load(cursor())

        // Row 4 has a null name and is dropped, and sorting ignores case: Alice, anna, bob.
        assertEquals(listOf("Alice Lee Smith", "anna", "bob stone"), contacts.map { it.name })
        // Only the first contact under each initial gets the letter. anna follows Alice under A,
        // so her letter is null.
        assertEquals(listOf("A", null, "B"), contacts.map { it.letter })
        val alice = contacts[0]
        assertEquals("Alice", alice.firstName)
        assertEquals("Lee", alice.lastName)
        assertEquals("alice@mail.test", alice.email)
        assertEquals("content://photo/1", contacts[2].photoUri)
        // A one-word name yields an empty last name, not null.
        assertEquals("", contacts[1].lastName)
    }

    @Test
    fun `the search matches name or address in any case, an empty query gives the loaded list`() {
        val loader = ContactLoader()
        // Before load there is nothing to search: any query gives an empty list, and an empty
        // query gives null.
        assertEquals(emptyList<EmailContact>(), loader.filter("a"))
        assertNull(loader.filter(""))

        val contacts = loader.load(cursor())
        assertEquals(listOf("anna"), loader.filter("ANN").map { it.name })
        assertEquals(listOf("anna"), loader.filter("@work").map { it.name })
        assertEquals(listOf("Alice Lee Smith", "bob stone"), loader.filter("mail.test").map { it.name })
        // assertSame shows that an empty query returns the loaded list itself.
        assertSame(contacts, loader.filter(""))
    }
}
