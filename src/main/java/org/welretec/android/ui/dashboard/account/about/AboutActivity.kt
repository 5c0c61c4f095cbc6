/*
 * Shows a static about screen with a title, a back button, an HTML-formatted about text with
 * tappable links, and a version label.
 */
package org.welretec.android.ui.dashboard.account.about

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import kotlinx.android.synthetic.main.activity_about.*
import org.welretec.android.R
import org.welretec.android.ui.BaseActivity

class AboutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        tvTitle.text = getString(R.string.text_about_us)

        btnBack.setOnClickListener { onBackPressed() }

        tvAbout.text = HtmlCompat.fromHtml(getString(R.string.about_us_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod, the link spans that fromHtml produces are drawn but do not
        // respond to taps.
        tvAbout.movementMethod = LinkMovementMethod.getInstance()

        tvVersion.text = getString(R.string.text_version) + " 3.4"
    }
}
