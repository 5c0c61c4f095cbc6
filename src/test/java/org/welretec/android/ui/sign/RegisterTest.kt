/*
 * Drives sign-up from the sign-in screen's register link into ProfileActivity in its register
 * mode. Saving before a birth date and a gender are chosen shows the complete-data toast. A full
 * form then starts DashboardActivity, finishes the form and leaves the signed-in user's fields in
 * preferences.
 */
package org.welretec.android.ui.sign

import org.welretec.android.ui.dashboard.launch
import org.welretec.android.ui.dashboard.open
import org.welretec.android.ui.dashboard.waitUntil
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.welretec.android.R
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.dashboard.account.profile.ProfileActivity

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Test
    fun filledFormRegistersSignsInAndOpensDashboard() {
        launchSignIn().findViewById<View>(R.id.tvRegister).performClick()
        val form = open(ProfileActivity::class.java)
        assertEquals(form.getString(R.string.text_register), form.findViewById<TextView>(R.id.tvTitle).text)
        fun field(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
        // A nanoTime-based address, so this registration does not collide with accounts other
        // tests create on the same test server.
        val email = uniqueEmail("new")
        field(R.id.etEmail, email)
        field(R.id.etPassword, "secret1")
        field(R.id.etFullName, "Umar bin Khattab")
        field(R.id.etPhoneNumber, "0813")

        form.findViewById<View>(R.id.btnSave).performClick()
        // Email, password, name and phone are set but birth date and gender are not, so this save
        // is refused.
        assertEquals(form.getString(R.string.msg_complete_data), ShadowToast.getTextOfLatestToast())

        form.findViewById<View>(R.id.etBornDate).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // DatePicker months count from zero, so month 4 is May, and the field then reads 7 May
        // 1995.
        sheet.findViewById<DatePicker>(R.id.datePicker).updateDate(1995, 4, 7)
        sheet.findViewById<View>(R.id.btnSelect).performClick()
        assertEquals("7 May 1995", form.findViewById<EditText>(R.id.etBornDate).text.toString())
        form.findViewById<View>(R.id.linMale).performClick()
        form.findViewById<View>(R.id.btnSave).performClick()

        var started: String? = null
        // startedClass takes the next started intent off Robolectric's queue, so the value seen in
        // the wait is kept rather than read a second time.
        waitUntil { started = startedClass(); started != null }
        assertEquals(DashboardActivity::class.java.name, started)
        assertTrue(form.isFinishing)
        val prefs = prefs()
        assertTrue(prefs.login && prefs.getString("auth_key").isNotEmpty())
        // The test expects the full name split at its first space (Umar, then bin Khattab),
        // linMale stored as pria and the date as 1995-05-07.
        assertEquals(listOf(email, "Umar", "bin Khattab", "0813", "pria", "1995-05-07"),
            listOf("email", "first_name", "last_name", "no_telp", "gender", "born_date").map { prefs.getString(it) })
        // The stored password must hold a colon and must not hold its plain text.
        assertTrue(prefs.getString("password").let { it.contains(":") && !it.contains("secret1") })
    }
}
