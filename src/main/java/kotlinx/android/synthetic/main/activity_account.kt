/**
 * Views of activity_account, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_account

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.welretec.android.R

/**
 * Every property below runs findViewById again on each read, with nothing cached, so it only finds
 * views after setContentView has inflated the layout. The declared types are non-null, so reading
 * one whose id is absent from the current content view fails at that read instead of yielding
 * null. A view of another class under the same id fails its cast.
 */
val Activity.btnBack: ImageButton get() = findViewById(R.id.btnBack)
val Activity.btnEdit: ImageButton get() = findViewById(R.id.btnEdit)
val Activity.btnSubcribe: Button get() = findViewById(R.id.btnSubcribe)
val Activity.linLogout: LinearLayout get() = findViewById(R.id.linLogout)
/**
 * Typed as plain View, so whatever widget carries this id passes the cast; only View members are
 * reachable through it.
 */
val Activity.linePassword: View get() = findViewById(R.id.linePassword)
val Activity.lineVoucher: View get() = findViewById(R.id.lineVoucher)
val Activity.relAbout: RelativeLayout get() = findViewById(R.id.relAbout)
val Activity.relChangeLanguage: RelativeLayout get() = findViewById(R.id.relChangeLanguage)
val Activity.relChangePassword: RelativeLayout get() = findViewById(R.id.relChangePassword)
val Activity.relContactUs: RelativeLayout get() = findViewById(R.id.relContactUs)
val Activity.relFaq: RelativeLayout get() = findViewById(R.id.relFaq)
val Activity.relInsertVoucher: RelativeLayout get() = findViewById(R.id.relInsertVoucher)
val Activity.relPrivacyPolicy: RelativeLayout get() = findViewById(R.id.relPrivacyPolicy)
val Activity.tvEmail: TextView get() = findViewById(R.id.tvEmail)
val Activity.tvName: TextView get() = findViewById(R.id.tvName)
val Activity.tvStatus: TextView get() = findViewById(R.id.tvStatus)
