package org.welretec.android.ui.sign

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.welretec.android.BuildConfig
import org.welretec.android.R
import org.welretec.android.TestServer
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.dashboard.launch
import org.welretec.android.ui.sign.`in`.SignInActivity
import java.net.HttpURLConnection
import java.net.URL

/** Shared by the start and account-entry tests: stored state, a registered user and the sign-in start. */
fun prefs() = PreferenceProvider(RuntimeEnvironment.getApplication())

fun uniqueEmail(tag: String) = "$tag-${System.nanoTime()}@example.com"

/** Registers a user on the server stand-in straight over HTTP (test set-up, not the job under test). */
fun registerOnServer(email: String, password: String) {
    TestServer.start()
    val c = URL(BuildConfig.BASE_URL + "auth/register").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use {
        it.write("email=$email&password=$password&first_name=Hafsa&last_name=Umar&no_telp=0812&gender=wanita&born_date=01-02-1990".toByteArray())
    }
    check(c.inputStream.reader().readText().contains("\"status\":true"))
}

/** A returning user who is signed out: the launcher leads to sign-in. */
fun launchSignIn(): SignInActivity {
    TestServer.start()
    prefs().apply { put("is_not_first", true); put("is_updated", true) }
    return launch(SignInActivity::class.java)
}

fun startedClass(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

/** Text of the message dialog (dialogInfo / showError) shown last, or null. */
fun latestMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.findViewById<TextView>(R.id.tvDesc)?.text?.toString()
