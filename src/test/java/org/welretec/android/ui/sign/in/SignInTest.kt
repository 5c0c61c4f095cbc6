/*
 * Tests SignInActivity's sign-in paths against the test server: email and password, refusal on an
 * empty or wrong password, and Google and Facebook accounts handed back as activity results. Each
 * successful path must start DashboardActivity and leave the user's fields in the preferences read
 * through prefs(). The failing path must start nothing and leave the user signed out. Every test
 * takes its own address from uniqueEmail, so no two tests share a server account.
 */
package org.welretec.android.ui.sign.`in`

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.welretec.android.R
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.sign.latestMessage
import org.welretec.android.ui.sign.launchSignIn
import org.welretec.android.ui.sign.prefs
import org.welretec.android.ui.sign.registerOnServer
import org.welretec.android.ui.sign.startedClass
import org.welretec.android.ui.sign.uniqueEmail
import org.welretec.android.ui.dashboard.waitUntil

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val prefs = prefs()

    /**
     * Sets both fields; an empty string clears one, which the empty-field case uses.
     */
    private fun SignInActivity.fill(email: String, password: String) {
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<EditText>(R.id.etPassword).setText(password)
    }

    private fun waitForDashboard() {
        // startedClass takes the intent off Robolectric's queue, so the value found while waiting
        // is kept instead of being read again.
        var started: String? = null
        waitUntil { started = startedClass(); started != null }
        assertEquals(DashboardActivity::class.java.name, started)
    }

    @Test
    fun emailAndPasswordSignInStoresUserAndOpensDashboard() {
        val email = uniqueEmail("reader")
        registerOnServer(email, "secret1")
        val signIn = launchSignIn()

        signIn.fill(email, "secret1")
        signIn.findViewById<android.view.View>(R.id.btnSign).performClick()

        waitForDashboard()
        assertTrue(signIn.isFinishing && prefs.login)
        // Names, gender and birth date are those registerOnServer sends. The sent date 01-02-1990
        // is expected back as 1990-02-01, and login_with is expected empty for email sign-in.
        assertEquals(listOf(email, "Hafsa", "Umar", "wanita", "1990-02-01", ""),
            listOf("email", "first_name", "last_name", "gender", "born_date", "login_with").map { prefs.getString(it) })
        // Only a salted hash of the password is kept, never its text.
        assertTrue(prefs.getString("password").let { it.contains(":") && !it.contains("secret1") })
        // id_user must be set to something other than 0, and auth_key must be exactly 32
        // characters.
        assertNotEquals(0, prefs.getInt("id_user"))
        assertEquals(32, prefs.getString("auth_key").length)
    }

    @Test
    fun emptyFieldOrWrongPasswordKeepsUserOnSignIn() {
        val email = uniqueEmail("wrong")
        registerOnServer(email, "secret1")
        val signIn = launchSignIn()
        val button = signIn.findViewById<android.view.View>(R.id.btnSign)

        signIn.fill(email, "")
        button.performClick()
        // An empty password gives the complete-data toast; next, secret2 against the registered
        // secret1 must give the error message.
        assertEquals(signIn.getString(R.string.msg_complete_data), ShadowToast.getTextOfLatestToast())

        signIn.fill(email, "secret2")
        button.performClick()
        waitUntil { latestMessage() == "Wrong email or password" }
        // Neither attempt may have started an activity.
        assertEquals(null, startedClass())
        assertTrue(!prefs.login)
    }

    @Test
    fun googleAccountSignsInThroughSocmed() {
        val email = uniqueEmail("google")
        val signIn = launchSignIn()

        signIn.findViewById<android.view.View>(R.id.btnGoogle).performClick()
        // The Google button starts an activity for a result; its request is taken here so that the
        // same intent can be answered.
        val request = shadowOf(signIn).nextStartedActivityForResult
        assertEquals(GoogleSignInClient.SIGN_IN_ACTION, request.intent.action)
        // receiveResult matches this request intent to its request code and delivers RESULT_OK
        // with the account extras to the activity's onActivityResult.
        shadowOf(signIn).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Siti Nur Aisyah")
            .putExtra(GoogleSignInAccount.EXTRA_EMAIL, email)
            .putExtra(GoogleSignInAccount.EXTRA_PHOTO_URL, "https://example.com/siti.png"))

        waitForDashboard()
        // The display name Siti Nur Aisyah is expected split into Siti and Nur Aisyah, with the
        // photo address kept as given.
        assertEquals(listOf(email, "Siti", "Nur Aisyah", "https://example.com/siti.png", "google"),
            listOf("email", "first_name", "last_name", "photo", "login_with").map { prefs.getString(it) })
    }

    @Test
    fun facebookAccountSignsInThroughSocmed() {
        val email = uniqueEmail("facebook")
        val signIn = launchSignIn()

        signIn.findViewById<android.view.View>(R.id.btnFacebook).performClick()
        // CallbackManager counts any result whose intent carries EXTRA_USER_ID as a login result
        // and calls onSuccess for RESULT_OK. The me request then answers with the name and email
        // from the same extras.
        shadowOf(signIn).callOnActivityResult(64206, Activity.RESULT_OK, Intent()
            .putExtra(CallbackManager.EXTRA_USER_ID, "1001")
            .putExtra(CallbackManager.EXTRA_NAME, "Abdullah")
            .putExtra(CallbackManager.EXTRA_EMAIL, email))

        waitForDashboard()
        // Abdullah has no space, so the last name is expected empty. The photo address is built
        // from user id 1001.
        assertEquals(listOf(email, "Abdullah", "", "https://graph.facebook.com/1001/picture?type=normal", "facebook"),
            listOf("email", "first_name", "last_name", "photo", "login_with").map { prefs.getString(it) })
    }
}
