/*
 * Checks the forgot-password screen reached from sign-in. An empty email gives the complete-data
 * toast. A registered email brings up the check-your-email dialog while the screen stays open, and
 * pressing that dialog's action button finishes the screen.
 */
package org.welretec.android.ui.sign.forgot

import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.welretec.android.R
import org.welretec.android.ui.sign.latestMessage
import org.welretec.android.ui.sign.launchSignIn
import org.welretec.android.ui.dashboard.open
import org.welretec.android.ui.sign.registerOnServer
import org.welretec.android.ui.sign.uniqueEmail
import org.welretec.android.ui.dashboard.waitUntil

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun resetSendsMailThenClosesOnDismiss() {
        val email = uniqueEmail("forgot")
        // The account has to exist on the test server before a reset is asked for it.
        registerOnServer(email, "secret1")
        launchSignIn().findViewById<View>(R.id.tvForgotPassword).performClick()
        val forgot = open(ForgotPasswordActivity::class.java)
        val reset = forgot.findViewById<View>(R.id.btnReset)

        reset.performClick()
        assertEquals(forgot.getString(R.string.msg_complete_data), ShadowToast.getTextOfLatestToast())

        forgot.findViewById<EditText>(R.id.etEmail).setText(email)
        reset.performClick()
        waitUntil { latestMessage() == forgot.getString(R.string.msg_please_check_your_email) }
        // The screen must still be open while the message is showing; it may close only after the
        // dialog's button is pressed.
        assertTrue(!forgot.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAction).performClick()
        // Runs whatever the click queued on the main thread before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(forgot.isFinishing)
    }
}
