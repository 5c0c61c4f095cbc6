/*
 * Checks that a list stored with put is read back by getList<Faq> as Faq objects, compared through
 * Faq's equals.
 */
package org.welretec.android.data.preferences

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welretec.android.data.model.other.Faq

@RunWith(RobolectricTestRunner::class)
class PreferenceProviderTest {
    @Test
    fun aStoredListComesBackAsItsOwnType() {
        val prefs = PreferenceProvider(RuntimeEnvironment.getApplication())
        prefs.put("faqs", listOf(Faq("Why?", "Because.")))
        // single() fails if the list comes back empty or longer.
        assertEquals(Faq("Why?", "Because."), prefs.getList<Faq>("faqs").single())
    }
}
