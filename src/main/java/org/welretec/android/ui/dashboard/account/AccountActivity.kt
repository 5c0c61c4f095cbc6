/*
 * Shows the account screen: it opens the profile, subscription, password, language, FAQ, about and
 * contact screens, redeems vouchers and logs the user out. Voucher redemption sends a map to
 * AccountViewModel, whose response LiveData feeds onRequestResult; a successful redemption writes
 * the subscription flag to PreferenceProvider and refreshes the status block. onResume reads the
 * name, email and subscription flag from the preferences each time the screen returns, so changes
 * made on other screens appear here. The progress dialog must be created in initView before
 * observe is attached, because every response first dismisses it.
 */
package org.welretec.android.ui.dashboard.account

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_account.*
import kotlinx.coroutines.delay
import org.welretec.android.R
import org.welretec.android.data.Resource
import org.welretec.android.data.model.account.Voucher
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.dashboard.account.about.AboutActivity
import org.welretec.android.ui.dashboard.account.faq.FaqActivity
import org.welretec.android.ui.dashboard.account.language.LanguageActivity
import org.welretec.android.ui.dashboard.account.password.PasswordActivity
import org.welretec.android.ui.dashboard.account.profile.ProfileActivity
import org.welretec.android.ui.dashboard.account.subcription.SubcriptionActivity
import org.welretec.android.ui.sign.`in`.SignInActivity
import org.welretec.android.ui.widget.dialogInfo
import org.welretec.android.ui.widget.dialogVoucher
import org.welretec.android.ui.widget.progressDialog
import org.welretec.android.utils.Coroutines
import org.welretec.android.utils.logout
import org.welretec.android.utils.notNull
import org.welretec.android.utils.observe
import org.welretec.android.utils.openBrowser
import org.welretec.android.utils.showError
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible
import org.welretec.android.utils.toast

@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity() {

    @Inject
    lateinit var prefs: PreferenceProvider

    /**
     * Copy of the "subscription" preference, refreshed in onResume.
     */
    private var isSubscribe: Boolean = false

    /**
     * Created in initView and shown or dismissed only from onRequestResult.
     */
    private lateinit var progressDialog: Dialog

    private val viewModel: AccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        initView()
        observe()
    }

    private fun initView() {
        progressDialog = progressDialog(this)

        btnBack.setOnClickListener {
            onBackPressed()
        }

        // A non-empty "login_with" value hides both password rows, so the change-password screen
        // can't be opened from here.
        if (prefs.getString("login_with").isNotEmpty()) {
            linePassword.toGone()
            relChangePassword.toGone()
        }

        btnEdit.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

        btnSubcribe.setOnClickListener {
            startActivity(Intent(this, SubcriptionActivity::class.java))
        }

        relInsertVoucher.setOnClickListener {
            dialogVoucher(this) { voucher ->
                val map = HashMap<String, String>()
                map["kode_voucher"] = voucher
                map["id_user"] = prefs.getInt("id_user").toString()

                viewModel.redeemVoucher(map)
            }.show()
        }

        relChangePassword.setOnClickListener {
            startActivity(Intent(this, PasswordActivity::class.java))
        }

        relChangeLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }

        relFaq.setOnClickListener {
            startActivity(Intent(this, FaqActivity::class.java))
        }

        relContactUs.setOnClickListener {
            // The contact link is opened only if getPackageInfo finds the messaging app package.
            // Otherwise NameNotFoundException is caught and a toast is shown.
            val shareText = "https://api.whatsapp.com/send?phone=" + "+15550100000"

            try {
                val pm = packageManager
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(shareText)
                startActivity(i)
            } catch (e: PackageManager.NameNotFoundException) {
                this.toast(getString(R.string.msg_whatsapp_not_installed))
                e.printStackTrace()
            }
        }

        relPrivacyPolicy.setOnClickListener {
            openBrowser("https://app.example/privacy.html")
        }

        relAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }

        linLogout.setOnClickListener {
            // Opens sign-in and finishes every activity in the task first. After waiting 700 ms it
            // clears all preferences, then puts "is_updated" back as true so that key survives the
            // clear.
            Coroutines.io {
                startActivity(Intent(this@AccountActivity, SignInActivity::class.java))
                finishAffinity()
                delay(700L)
                prefs.clear()
                prefs.put("is_updated", true)
            }
        }
    }

    private fun observe() {
        observe(viewModel.response, ::onRequestResult)
    }

    private fun onRequestResult(resource: Resource<Any>) {
        // Each response dismisses the dialog first, so only a Loading state leaves it showing.
        showProgress(false)
        when (resource) {
            is Resource.Loading -> showProgress(true)
            is Resource.Success -> {
                // The payload is typed Any, so it is written to JSON and read back as a Voucher to
                // reach its fields. A payload with no matching fields gives a Voucher with empty
                // fields, not null.
                resource.data?.let { item ->
                    val jsonObject = Gson().toJson(item)
                    val voucher: Voucher? =
                        Gson().fromJson(jsonObject, Voucher::class.java)

                    voucher?.let {
                        val chooseTitle = getString(R.string.msg_redeem_voucher_succeeded)
                        dialogInfo(this, chooseTitle)

                        // Stores the voucher id and marks the user as subscribed, so later
                        // onResume calls keep this state.
                        prefs.put("voucher", it.idVoucher)
                        prefs.put("subscription", true)
                        subscribeInfo(true)
                    }
                }
            }
            is Resource.DataError -> {
                // A 401 logs the user out. Any other error shows its message, or a null-safe
                // fallback when it has none.
                if (resource.error?.code != 401) {
                    this.showError(resource.error?.message.notNull())
                } else {
                    logout()
                }
            }
        }
    }

    private fun showProgress(isLoading: Boolean) = if (isLoading) progressDialog.show()
    else progressDialog.dismiss()

    /**
     * true shows the subscribed text with a green bullet and hides the subscribe button and
     * voucher rows. false shows the inactive text with a red bullet and makes them visible again.
     */
    private fun subscribeInfo(count: Boolean) {
        if (count) {
            tvStatus.text = getString(R.string.text_already_subscribed)
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bullet_green, 0, 0, 0)
            btnSubcribe.toGone()
            lineVoucher.toGone()
            relInsertVoucher.toGone()
        } else {
            tvStatus.text = getString(R.string.text_inactive_subscription)
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bullet_red, 0, 0, 0)
            btnSubcribe.toVisible()
            lineVoucher.toVisible()
            relInsertVoucher.toVisible()
        }

        tvStatus.toVisible()
    }

    override fun onResume() {
        super.onResume()

        // Read again on every resume so a subscription bought on another screen shows when the
        // user comes back.
        isSubscribe = prefs.getBoolean("subscription")
        subscribeInfo(isSubscribe)

        // trim removes the joining space when one name is empty, so "Ana" with an empty last name
        // shows as "Ana".
        tvName.text = "${prefs.getString("first_name")} ${prefs.getString("last_name")}".trim()
        tvEmail.text = prefs.getString("email")
    }
}
