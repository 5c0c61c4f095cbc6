/*
 * Signs a user in with email and password, or with a Google or Facebook account, then stores the
 * returned user in preferences and opens the dashboard. initView builds the Google client,
 * registers the Facebook callback and wires the buttons, and each sign-in path ends in a view
 * model call, either loginManual or loginSocmed. observe routes the view model's response to
 * onRequestResult, which shows or hides the progress dialog, shows errors, or turns a success
 * payload into Sign for nextScreen. Google results come back through onActivityResult, which also
 * passes every result to the Facebook callback manager.
 */
package org.welretec.android.ui.sign.`in`

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sign_in.*
import org.welretec.android.R
import org.welretec.android.data.Resource
import org.welretec.android.data.model.account.Sign
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.dashboard.account.profile.ProfileActivity
import org.welretec.android.ui.sign.forgot.ForgotPasswordActivity
import org.welretec.android.ui.widget.progressDialog
import org.welretec.android.utils.formatDateParse
import org.welretec.android.utils.getString
import org.welretec.android.utils.logDebug
import org.welretec.android.utils.logError
import org.welretec.android.utils.notNull
import org.welretec.android.utils.observe
import org.welretec.android.utils.openBrowser
import org.welretec.android.utils.showError
import org.welretec.android.utils.toast
import org.welretec.android.utils.encryption.EncUtils

@AndroidEntryPoint
class SignInActivity : Hilt_SignInActivity() {

    /**
     * initView runs before observe in onCreate, so this dialog exists before any response reaches
     * showProgress.
     */
    private lateinit var progressDialog: Dialog
    private lateinit var mGoogleSignInOptions: GoogleSignInOptions
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Receives the activity results of the Facebook login and hands them to the callback
     * registered in initView.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * Lets onActivityResult tell the Google sign-in result apart from other results.
     */
    private val RC_SIGN_IN = 1
    @Inject
    lateinit var locale: Locale
    @Inject
    lateinit var prefs: PreferenceProvider
    private val viewModel: SignInViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        initView()
        observe()
    }

    private fun observe() {
        observe(viewModel.response, ::onRequestResult)
    }

    private fun initView() {
        progressDialog = progressDialog(this@SignInActivity)

        // requestIdToken makes Google return an ID token for the given web client id, and
        // requestEmail is what fills acct.email later.
        mGoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this@SignInActivity, mGoogleSignInOptions)

        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // Fetches the signed-in user's profile; the lambda runs only once the response
                    // arrives after executeAsync below.
                    val graphRequest = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { jsonObject, response ->
                        val fullName = jsonObject.optString("name")
                        // optString yields an empty string when a field is missing from the
                        // response, so email can be empty.
                        val email = jsonObject.optString("email")
                        // The photo URL is built from the access token's user id, not read from
                        // the Graph response.
                        val photo =
                            "https://graph.facebook.com/" + loginResult.accessToken.userId + "/picture?type=normal"

                        // First word is the first name, the rest forms the last name
                        val array = fullName.notNull().split(" ")
                        // For "Ana Maria Lopez", firstName is "Ana" and the loop builds lastName
                        // "Maria Lopez " with a trailing space, which loginSocmed trims; a
                        // one-word name leaves lastName empty.
                        val firstName = array[0]
                        var lastName = ""
                        if (array.size > 1) {
                            array.forEachIndexed { index, item ->
                                if (index > 0) lastName += "$item "
                            }
                        }

                        loginSocmed(email, firstName, lastName, photo, "facebook")
                    }

                    // The fields parameter chooses which profile fields Graph returns; only name
                    // and email are read in the callback.
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,email,gender,birthday")
                    graphRequest.parameters = parameters
                    graphRequest.executeAsync()
                }

                // A cancelled Facebook login does nothing and leaves the user on this screen.
                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                    showError(this@SignInActivity, exception.message)
                }
            })

        btnSign.setOnClickListener {
            // Both fields only have to be non-empty; no format check is done before the request.
            if (etEmail.getString().isNotEmpty() && etPassword.getString().isNotEmpty()) {
                val params = hashMapOf<String, String>()
                params["email"] = etEmail.getString()
                params["password"] = etPassword.getString()

                // The outcome comes back through viewModel.response into onRequestResult.
                viewModel.loginManual(params)
            } else
                toast(this@SignInActivity, getString(R.string.msg_complete_data))
        }

        tvRegister.setOnClickListener {
            val i = Intent(this@SignInActivity, ProfileActivity::class.java)
            i.putExtra("data", "data")
            startActivity(i)
        }

        tvForgotPassword.setOnClickListener {
            startActivity(Intent(this@SignInActivity, ForgotPasswordActivity::class.java))
        }

        btnGoogle.setOnClickListener {
            val signInIntent: Intent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }

        btnFacebook.setOnClickListener {
            // The Facebook result returns through onActivityResult, then callbackManager, then the
            // callback registered above.
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
        }

        tvPrivacyPolicy.setOnClickListener {
            openBrowser("https://app.example/privacy.html")
        }
    }

    private fun onRequestResult(resource: Resource<*>) {
        // The dialog is hidden first for every resource, and the Loading branch shows it again.
        showProgress(false)
        when (resource) {
            is Resource.Success -> {
                resource.data?.let {
                    // The untyped payload is serialised to JSON and parsed back as Sign; if that
                    // parse gives null, nothing happens and the user stays here.
                    val jsonResponse: String = Gson().toJson(it)
                    Gson().fromJson(jsonResponse, Sign::class.java)?.let { data ->
                        nextScreen(data)
                    }
                }
            }
            is Resource.DataError -> {
                // The error message is both logged and shown to the user.
                logError("onRequestResult", resource.error?.message.toString())
                showError(this, resource.error?.message)
            }
            is Resource.Loading -> showProgress(true)
        }
    }

    private fun showProgress(show: Boolean) {
        when {
            show -> progressDialog.show()
            else -> progressDialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook callback manager before the Google check, which is how
        // the Facebook login callback gets its result.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            // A failed or cancelled Google sign-in gives a result that is not successful and is
            // ignored without a message.
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            logDebug("SignIn", "result: ${result?.isSuccess}")
            if (result != null && result.isSuccess) {
                val acct = result.signInAccount
                logDebug("SignIn", "acct: $acct")

                if (acct != null) {
                    val fullName = acct.displayName
                    val email = acct.email
                    // A missing Google profile photo becomes an empty string.
                    val photo = acct.photoUrl?.toString() ?: ""

                    // First word is the first name, the rest forms the last name
                    val array = fullName.notNull().split(" ")
                    val firstName = array[0]
                    var lastName = ""
                    if (array.size > 1) {
                        array.forEachIndexed { index, item ->
                            if (index > 0) lastName += "$item "
                        }
                    }

                    loginSocmed(email.notNull(), firstName, lastName, photo, "google")
                }
            }
        }
    }

    /**
     * Builds the social sign-in request; loginWith is "facebook" or "google" as passed by the two
     * callers, and the last name is trimmed to drop the space the name-splitting loops leave.
     */
    fun loginSocmed(email: String, firstName: String, lastName: String, photo: String, loginWith: String) {
        val params = hashMapOf<String, String>()
        params["email"] = email
        params["first_name"] = firstName
        params["last_name"] = lastName.trim()
        params["photo"] = photo
        params["login_with"] = loginWith

        viewModel.loginSocmed(params)
    }

    private fun nextScreen(data: Sign) {
        val user = data.user
        // Marks the session as logged in, then copies each user field into preferences under its
        // own key.
        prefs.login = true
        prefs.put("id_user", user.idUser)
        prefs.put("first_name", user.firstName)
        prefs.put("last_name", user.lastName)
        prefs.put("email", user.email)
        // Stores a hash of whatever the password field holds at this moment, including after a
        // social sign-in.
        prefs.put("password", EncUtils.hashPassword(etPassword.getString()))
        prefs.put("gender", user.gender)
        // An empty born date is stored as empty without parsing; otherwise formatDateParse
        // converts it between the two patterns with the injected locale.
        prefs.put("born_date",
            if(user.bornDate != "")
                formatDateParse(user.bornDate, "dd-MM-yyyy", "yyyy-MM-dd", locale)
            else "")
        prefs.put("link_reset", user.linkReset)
        prefs.put("no_telp", user.noTelp)
        prefs.put("auth_key", user.authKey)
        prefs.put("register_dt", user.registerDt)
        prefs.put("photo", user.photo)
        prefs.put("is_free_subscription", user.isFreeSubscription)
        prefs.put("login_with", user.loginWith)
        // A voucher id is written only when the response has a voucher; otherwise no voucher key
        // is written.
        data.voucher?.let {
            prefs.put("voucher", it.idVoucher)
        }

        startActivity(Intent(this, DashboardActivity::class.java))
        // Finishing this activity keeps it off the back stack, so back from the dashboard does not
        // return here.
        finish()
    }
}
