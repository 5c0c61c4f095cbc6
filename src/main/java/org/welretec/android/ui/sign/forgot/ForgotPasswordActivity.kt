/*
 * Collects an email address, asks ForgotPasswordViewModel to request a password reset, and reacts
 * to the response LiveData. Each emitted Resource first hides the progress dialog. Loading then
 * shows it again. Success shows an info dialog whose dismissal closes the screen. DataError either
 * logs out on code 401 or shows the error message.
 */
package org.welretec.android.ui.sign.forgot

import android.app.Dialog
import android.os.Bundle

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_password_forgot.*

import org.welretec.android.R
import org.welretec.android.data.Resource
import org.welretec.android.ui.widget.dialogInfo
import org.welretec.android.ui.widget.progressDialog
import org.welretec.android.utils.getString
import org.welretec.android.utils.logout
import org.welretec.android.utils.notNull
import org.welretec.android.utils.observe
import org.welretec.android.utils.showError
import org.welretec.android.utils.toast

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {
    private val viewModel: ForgotPasswordViewModel by viewModels()
    private lateinit var progressDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_forgot)
        observe(viewModel.response) { onRequestResult(it) }
        // Must be assigned before any response is handled, because showProgress uses it directly.
        progressDialog = progressDialog(this)

        tvTitle.text = getString(R.string.text_forgot_password)

        btnBack.setOnClickListener {
            onBackPressed()
        }

        btnReset.setOnClickListener {
            // An empty field is stopped here with a toast, and no request is sent.
            if (etEmail.getString().isEmpty()) {
                toast(getString(R.string.msg_complete_data))
                return@setOnClickListener
            }
            // The request body holds the single key email.
            viewModel.resetPassword(HashMap<String, String>().apply {
                put("email", etEmail.getString())
            })
        }
    }

    private fun onRequestResult(source: Resource<Any>) {
        // Dismissing unconditionally means any state other than Loading leaves the dialog hidden.
        showProgress(false)
        when (source) {
            is Resource.Loading -> {
                showProgress(true)
            }
            is Resource.Success -> {
                dialogInfo(this, getString(R.string.msg_please_check_your_email)).setOnDismissListener {
                    finish()
                }
            }
            is Resource.DataError -> {
                // A 401 skips the error message and goes straight to logout.
                if (source.error?.code == 401) {
                    logout()
                    return
                }
                showError(source.error?.message.notNull())
            }
        }
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }
}
