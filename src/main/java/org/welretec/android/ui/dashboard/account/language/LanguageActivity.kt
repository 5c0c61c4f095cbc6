/*
 * Lets the user pick Indonesian or English through two checkboxes that act like radio buttons,
 * preselecting the language stored in PreferenceProvider. On save it writes the code "in" or "en",
 * starts SplashActivity and kills the process. The checkbox listeners are attached before the
 * initial setChecked, so the preselected box also gets disabled.
 */
package org.welretec.android.ui.dashboard.account.language

import android.content.Intent
import android.os.Bundle
import android.os.Process
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_language.*
import kotlinx.coroutines.delay
import org.welretec.android.R
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.SplashActivity
import org.welretec.android.utils.Coroutines

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {
    @Inject lateinit var prefs: PreferenceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        tvTitle.text = getString(R.string.text_change_language)

        btnBack.setOnClickListener { onBackPressed() }

        linIndonesia.setOnClickListener {
            cbIndonesia.setChecked(true, true)
        }

        linEnglish.setOnClickListener {
            cbEnglish.setChecked(true, true)
        }

        // Checking one box unchecks the other and disables the chosen row and box, so the
        // selection can't be cleared by tapping it again.
        cbIndonesia.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cbEnglish.setChecked(false, true)
                linIndonesia.isEnabled = false
                linEnglish.isEnabled = true
                cbIndonesia.isEnabled = false
                cbEnglish.isEnabled = true
            }
        }

        cbEnglish.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cbIndonesia.setChecked(false, true)
                linIndonesia.isEnabled = true
                linEnglish.isEnabled = false
                cbIndonesia.isEnabled = true
                cbEnglish.isEnabled = false
            }
        }

        // Any stored value other than "in" falls back to English.
        if (prefs.language == "in") {
            cbIndonesia.setChecked(true, true)
        } else {
            cbEnglish.setChecked(true, true)
        }

        btnSave.setOnClickListener {
            Coroutines.io {
                // The choice is read from the checkbox state, not from prefs, so an unsaved pick
                // is what gets stored.
                val lang = if (cbIndonesia.isChecked) "in" else "en"
                prefs.language = lang

                delay(200)

                // Restart through the splash screen so the new language takes effect
                startActivity(Intent(this@LanguageActivity, SplashActivity::class.java))
                // Killing the process ends every activity running in it.
                Process.killProcess(Process.myPid())
            }
        }
    }
}
