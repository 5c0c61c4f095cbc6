/*
 * Robolectric tests for the account page and the screens it leads to: profile editing, password
 * change, language, voucher redemption, subscription plans, FAQ, about, external links and logout.
 * Each test signs in a new user with signInNewUser and builds AccountActivity directly; tap clicks
 * a view and passes the intent the app started to open, which checks its class and builds that
 * activity. Server-backed actions finish off the main thread, so tests poll with waitUntil, which
 * idles the main looper every 20 ms for at most 1500 tries before failing with an AssertionError.
 */
package org.welretec.android.ui.dashboard.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.welretec.android.App
import org.welretec.android.R
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.SplashActivity
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.dashboard.account.about.AboutActivity
import org.welretec.android.ui.dashboard.account.faq.FaqActivity
import org.welretec.android.ui.dashboard.account.language.LanguageActivity
import org.welretec.android.ui.dashboard.account.password.PasswordActivity
import org.welretec.android.ui.dashboard.account.profile.ProfileActivity
import org.welretec.android.ui.dashboard.account.subcription.SubcriptionActivity
import org.welretec.android.ui.dashboard.account.subcription.free.FreeSubcriptionActivity
import org.welretec.android.ui.dashboard.launch
import org.welretec.android.ui.dashboard.open
import org.welretec.android.ui.dashboard.row
import org.welretec.android.ui.dashboard.signInNewUser
import org.welretec.android.ui.dashboard.waitUntil
import org.welretec.android.ui.sign.`in`.SignInActivity
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var prefs: PreferenceProvider
    /**
     * The controller is kept so a test can pause and resume the same account instance and see it
     * reload its data.
     */
    private lateinit var page: ActivityController<AccountActivity>
    private lateinit var account: AccountActivity

    @Before
    fun signIn() {
        prefs = signInNewUser()
        page = accountPage()
        account = page.get()
    }

    /** The account page as the dashboard's profile picture starts it. */
    private fun accountPage() =
        Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup()
    /**
     * A freshly built page reads the preferences as they are now, unlike the page created in
     * signIn.
     */
    private fun openAccount() = accountPage().get()

    /**
     * open requires the intent the app started last to be for next and fails otherwise.
     */
    private fun <T : Activity> Activity.tap(id: Int, next: Class<T>): T {
        findViewById<View>(id).performClick()
        return open(next)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Returns tvDesc text only while the latest dialog is showing, otherwise null, so waitUntil
     * keeps polling until the message dialog appears.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.tvDesc)?.text?.toString()

    @Test
    fun profilePictureOpensPageWithStoredUserAndSocialUsersGetNoPasswordRow() {
        prefs.put("showcase_dashboard", true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // launch runs the splash into the dashboard, and its profile picture then leads to the
        // account page.
        val page = launch(DashboardActivity::class.java).tap(R.id.cvPhotoProfile, AccountActivity::class.java)
        assertEquals("Ali Umar", page.text(R.id.tvName))
        assertEquals(prefs.getString("email"), page.text(R.id.tvEmail))
        assertEquals("No active subscription", page.text(R.id.tvStatus))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.relChangePassword).visibility)

        // A social login hides the password row, and a stored subscription shows the active status
        // and hides the voucher row.
        prefs.put("login_with", "google")
        prefs.put("subscription", true)
        val social = openAccount()
        assertEquals(View.GONE, social.findViewById<View>(R.id.relChangePassword).visibility)
        assertEquals("Subscription active", social.text(R.id.tvStatus))
        assertEquals(View.GONE, social.findViewById<View>(R.id.relInsertVoucher).visibility)
    }

    @Test
    fun editProfileSavesTheServersAnswerAndAccountShowsIt() {
        val profile = account.tap(R.id.btnEdit, ProfileActivity::class.java)
        assertEquals("Ali Umar", profile.text(R.id.etFullName))
        profile.findViewById<View>(R.id.btnSave).performClick()
        // Saving the form as first shown is refused with a toast and the screen stays open.
        assertEquals("Please fill in all fields.", toast())

        profile.type(R.id.etFullName, "Budi Santoso Putra")
        profile.type(R.id.etPhoneNumber, "0899")
        profile.type(R.id.etEmail, "budi.putra@example.org")
        profile.findViewById<View>(R.id.linMale).performClick()
        profile.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { profile.isFinishing }
        assertEquals("Changes saved.", toast())
        // The full name is split at its first space into first name and the rest as last name, the
        // male option is stored as "pria", and born_date keeps the value stored at sign-in.
        assertEquals(listOf("Budi", "Santoso Putra", "0899", "pria", "1990-02-01"),
            listOf("first_name", "last_name", "no_telp", "gender", "born_date").map { prefs.getString(it) })
        // Pausing and resuming makes the account page read the saved name and email again.
        page.pause().resume()
        assertEquals("Budi Santoso Putra", account.text(R.id.tvName))
        assertEquals("budi.putra@example.org", account.text(R.id.tvEmail))
    }

    @Test
    fun changePasswordShowsTheServersRefusalThenSaves() {
        val stored = prefs.getString("password")
        val screen = account.tap(R.id.relChangePassword, PasswordActivity::class.java)
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Please fill in all fields.", toast())

        screen.type(R.id.etOldPassword, "wrong")
        screen.type(R.id.etNewPassword, "secret2")
        screen.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { dialogText() == "Old password is wrong" }

        screen.type(R.id.etOldPassword, "secret1")
        screen.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { screen.isFinishing }
        // The stored password changes yet never contains the new plain text, since it is kept
        // hashed as signInNewUser stores it.
        assertTrue(prefs.getString("password").let { it != stored && !it.contains("secret2") })
    }

    @Test
    fun aRefusedTokenEndsTheSession() {
        // With a stale auth_key the server refuses the change, so the app goes to sign-in with a
        // toast and the stored password stays the same.
        prefs.put("auth_key", "stale")
        val stored = prefs.getString("password")
        val screen = account.tap(R.id.relChangePassword, PasswordActivity::class.java)
        screen.type(R.id.etOldPassword, "secret1")
        screen.type(R.id.etNewPassword, "secret2")
        screen.findViewById<View>(R.id.btnSave).performClick()
        var next: Intent? = null
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(SignInActivity::class.java.name, next!!.component!!.className)
        assertEquals("Your session has ended. Please sign in again.", toast())
        assertEquals(stored, prefs.getString("password"))
        // The session's stored data is wiped 700 ms later; waiting keeps it out of the next test.
        waitUntil { !prefs.login }
    }

    @Test
    fun languageIsSavedAndAppliedFromTheSplash() {
        // Saving a language restarts at the splash; running App.onCreate again applies the stored
        // locale before AboutActivity is built and reads its resources.
        fun choose(language: Int): AboutActivity {
            val screen = openAccount().tap(R.id.relChangeLanguage, LanguageActivity::class.java)
            screen.findViewById<View>(language).performClick()
            screen.findViewById<View>(R.id.btnSave).performClick()
            var next: Intent? = null
            waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
            assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
            (app as App).onCreate()
            return Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        }
        val about = choose(R.id.linIndonesia)
        assertEquals("in", prefs.language)
        // "in" is the Java locale code for Indonesian, and the About screen's texts come out in
        // that language.
        assertEquals(Locale("in"), about.resources.configuration.locales[0])
        assertEquals("Versi 3.4", about.text(R.id.tvVersion))
        assertEquals("Tentang Kami", about.text(R.id.tvTitle))

        assertEquals("Version 3.4", choose(R.id.linEnglish).text(R.id.tvVersion))
        assertEquals("en", prefs.language)
    }

    @Test
    fun voucherIsRedeemedOnceAndRefusalsShowTheServersMessage() {
        // Opens the voucher dialog, types the code and submits it; the refusals checked below come
        // from the server's message.
        fun redeem(page: AccountActivity, code: String) {
            page.findViewById<View>(R.id.relInsertVoucher).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.etVoucherCode).setText(code)
            dialog.findViewById<View>(R.id.btnSubmit).performClick()
        }
        redeem(account, "")
        assertEquals("Please fill in all fields.", toast())
        redeem(account, "NO-SUCH-CODE")
        waitUntil { dialogText() == "Voucher code not found" }

        redeem(account, "HAFIZ2025")
        waitUntil { account.text(R.id.tvStatus) == "Subscription active" }
        assertEquals(View.GONE, account.findViewById<View>(R.id.relInsertVoucher).visibility)
        assertTrue(prefs.getBoolean("subscription"))
        assertTrue(prefs.getString("voucher").isNotEmpty())

        // A second new user has subscription forced to false so the voucher row is shown, and the
        // code the first user redeemed is refused as already used.
        prefs = signInNewUser()
        prefs.put("subscription", false)
        redeem(openAccount(), "HAFIZ2025")
        waitUntil { dialogText() == "This voucher code has already been used" }
    }

    @Test
    fun paidPlanEndsInTheBillingErrorAndTheFreePlanSubscribes() {
        val plans = account.tap(R.id.btnSubcribe, SubcriptionActivity::class.java)
        val list = plans.findViewById<RecyclerView>(R.id.rvSubcription)
        // Four plans are listed; the paid plan in row 1 fails with the billing error toast and
        // leaves subscription false.
        assertEquals(4, list.adapter!!.itemCount)
        list.row(1).findViewById<View>(R.id.btnPrice).performClick()
        assertEquals("Billing is not available", toast())
        assertFalse(prefs.getBoolean("subscription"))

        // The free plan in row 0 opens its own screen; agreeing finishes it with RESULT_OK and
        // stores is_free_subscription as "1".
        list.row(0).findViewById<View>(R.id.btnPrice).performClick()
        val free = open(FreeSubcriptionActivity::class.java)
        free.findViewById<View>(R.id.btnAgree).performClick()
        waitUntil { free.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(free).resultCode)
        assertEquals("1", prefs.getString("is_free_subscription"))
        assertEquals("Subscription active", openAccount().text(R.id.tvStatus))
    }

    @Test
    fun faqListsEveryQuestionWithItsAnswer() {
        val faq = account.tap(R.id.relFaq, FaqActivity::class.java)
        val list = faq.findViewById<RecyclerView>(R.id.rvFaq)
        assertEquals(6, list.adapter!!.itemCount)
        // Each FAQ row holds the question as its first child and the answer as its second.
        val row = list.row(4) as ViewGroup
        assertEquals("How do I redeem a voucher?", (row.getChildAt(0) as TextView).text.toString())
        assertTrue((row.getChildAt(1) as TextView).text.startsWith("Open Account & Settings, tap Redeem voucher"))
    }

    @Test
    fun aboutShowsTheHtmlTextAndVersion() {
        val about = account.tap(R.id.relAbout, AboutActivity::class.java)
        assertTrue(about.text(R.id.tvAbout).startsWith("Welretec helps you memorise the Qur'an."))
        assertEquals("Version 3.4", about.text(R.id.tvVersion))
    }

    @Test
    fun privacyPolicyAndContactOpenTheirLinks() {
        account.findViewById<View>(R.id.relPrivacyPolicy).performClick()
        assertEquals("https://app.example/privacy.html", shadowOf(app).nextStartedActivity.dataString)

        // Contact shows a toast while the messaging app's package is missing; after that package
        // is installed, the same tap opens its chat link with ACTION_VIEW.
        account.findViewById<View>(R.id.relContactUs).performClick()
        assertEquals("WhatsApp is not installed on this device.", toast())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        account.findViewById<View>(R.id.relContactUs).performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("https://api.whatsapp.com/send?phone=+15550100000", chat.dataString)
    }

    @Test
    fun logoutGoesToSignInAndKeepsOnlyTheKeptFlags() {
        prefs.language = "en"
        prefs.put("showcase_dashboard", true)
        account.findViewById<View>(R.id.linLogout).performClick()
        var next: Intent? = null
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(SignInActivity::class.java.name, next!!.component!!.className)
        // The wipe happens after sign-in has started, so the test waits for it; language,
        // showcase_dashboard and is_not_first survive logout, while email and id_user are reset.
        waitUntil { prefs.getBoolean("is_updated") && !prefs.login }
        assertTrue(account.isFinishing)
        assertEquals("", prefs.getString("email"))
        assertEquals(0, prefs.getInt("id_user"))
        assertEquals("en", prefs.language)
        assertTrue(prefs.getBoolean("showcase_dashboard") && prefs.getBoolean("is_not_first"))
    }
}
