/*
 * Lets the user change their password. The save button puts the old password, the new password and
 * the stored user id into a map and passes it to PasswordViewModel. The view model's response
 * LiveData then feeds onRequestResult. That handler shows or hides a progress dialog and, on
 * success, stores a hash of the new password and closes the screen. A 401 error logs the user out.
 */
package org.welretec.android.ui.dashboard.account.password

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.welretec.android.R
import org.welretec.android.data.Resource
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.widget.progressDialog
import org.welretec.android.utils.getString
import org.welretec.android.utils.logout
import org.welretec.android.utils.notNull
import org.welretec.android.utils.observe
import org.welretec.android.utils.showError
import org.welretec.android.utils.toast
import org.welretec.android.utils.encryption.EncUtils

@AndroidEntryPoint
class PasswordActivity : Hilt_PasswordActivity() {


    /**
     * Supplies the stored user id sent with the request, and receives the hash of the new password
     * after a successful change.
     */
    @Inject
    lateinit var prefs: PreferenceProvider

    /**
     * Assigned in onCreate and only shown or dismissed through showProgress.
     */
    private lateinit var progressDialog: Dialog

    private val viewModel: PasswordViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password)

        observe(viewModel.response, ::onRequestResult) // Observe response

        progressDialog = progressDialog(this)

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.text_change_password)

        val btnBack = findViewById<ImageButton>(R.id.btnBack)
        btnBack.setOnClickListener {
            onBackPressed()
        }

        val btnSave = findViewById<Button>(R.id.btnSave)
        btnSave.setOnClickListener {
            // Both fields are read fresh on each click; if either is empty, a toast is shown and
            // no request is sent.
            if (findViewById<TextInputEditText>(R.id.etOldPassword).getString().isEmpty() || findViewById<TextInputEditText>(R.id.etNewPassword).getString().isEmpty()) {
                toast(getString(R.string.msg_complete_data)) // Error message
            } else {
                val hashMap = HashMap<String, String>()
                hashMap["old_password"] = findViewById<TextInputEditText>(R.id.etOldPassword).getString()
                hashMap["new_password"] = findViewById<TextInputEditText>(R.id.etNewPassword).getString()
                // The id is stored as an Int, but the request map holds only strings, so it is
                // converted.
                hashMap["id_user"] = prefs.getInt("id_user").toString()
                viewModel.changePassword(hashMap)
            }
        }
    }


    private fun onRequestResult(response: Resource<Any>) {
        // Dismissing first hides any dialog left from an earlier Loading; a new Loading shows it
        // again.
        showProgress(false)
        when (response) {
            is Resource.Loading -> showProgress(true) // Show progress dialog
            is Resource.Success -> {
                response.data?.let {
                    val data = Gson().toJson(it)
                    // Success data goes to JSON and back, and only a non-null String result
                    // counts; otherwise the screen stays open with no message.
                    val result = Gson().fromJson(data, String::class.java)
                    if (result != null) {
                        // The new password is read again from the field here, not from the request
                        // map, and only its hash is stored.
                        prefs.put("password", EncUtils.hashPassword(findViewById<TextInputEditText>(R.id.etNewPassword).getString()))
                        toast(getString(R.string.msg_successfully_changed)) // Success message
                        finish()
                    }
                }
            }
            is Resource.DataError -> {
                // A 401 ends the session through logout; any other error shows its message, and
                // notNull covers a missing one.
                if (response.error?.code == 401) {
                    logout()
                } else {
                    showError(this, response.error?.message.notNull()) // When failure or error
                }
            }
        }
    }


    private fun showProgress(show: Boolean) {
        if (show) progressDialog.show() else progressDialog.dismiss()
    }


}
