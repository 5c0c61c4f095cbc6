/*
 * Screen where the user accepts a free subscription. Tapping agree sends the stored id_user to the
 * view model, and every state the view model publishes goes through onRequestResult. Loading shows
 * a progress dialog. Success with data marks the subscription active in preferences and closes the
 * screen with RESULT_OK. A 401 error logs the user out, and any other error is shown. initView
 * must run before observe, because the result handler uses the dialog that initView creates.
 */
package org.welretec.android.ui.dashboard.account.subcription.free

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.welretec.android.R
import org.welretec.android.data.Resource
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.widget.progressDialog
import org.welretec.android.utils.logout
import org.welretec.android.utils.notNull
import org.welretec.android.utils.observe
import org.welretec.android.utils.showError

@AndroidEntryPoint
class FreeSubcriptionActivity : Hilt_FreeSubcriptionActivity() {

    private val viewModel by viewModels<FreeSubcriptionViewModel>()
    @Inject lateinit var prefs: PreferenceProvider
    private lateinit var progressDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subcription_free)

        initView()
        observe()
    }

    private fun initView(){
        progressDialog = progressDialog(this)

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.text_free_subcription)
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.btnAgree).setOnClickListener {
            // The id is stored as an int but sent as a string, because the request map only holds
            // strings.
            val params = hashMapOf(
                "id_user" to prefs.getInt("id_user").toString()
            )
            viewModel.freeSubcription(params)
        }
    }

    private fun observe(){
        observe(viewModel.response, ::onRequestResult)
    }

    private fun onRequestResult(it: Resource<Any>) {
        // Each state first dismisses the dialog, so the dialog stays up only while the latest
        // state is Loading.
        showProgress(false)

        it.apply {
            when(this){
                is Resource.Loading -> {
                    showProgress(true)
                }

                is Resource.Success -> {
                    // A success with null data leaves preferences as they are and keeps the screen
                    // open.
                    if (data != null) {
                        // Mark the free subscription as active before returning
                        prefs.put("is_free_subscription", "1")
                        prefs.put("subscription", true)
                        setResult(RESULT_OK, Intent())
                        finish()
                    }
                }

                is Resource.DataError -> {
                    // A 401 ends the session. Other errors show their message, passed through
                    // notNull because the message may be null.
                    if(this.error?.code == 401){
                        this@FreeSubcriptionActivity.logout()
                    }else{
                        showError(this.error?.message.notNull())
                    }
                }
            }
        }

    }

    private fun showProgress(state: Boolean){
        if(state){
            progressDialog.show()
        }else{
            progressDialog.dismiss()
        }
    }


}
