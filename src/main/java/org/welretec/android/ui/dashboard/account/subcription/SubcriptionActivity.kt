/*
 * Lists four subscription plans and sends a tapped plan either to FreeSubcriptionActivity or into
 * an in-app purchase through Billing. onCreate builds the list and creates the Billing instance.
 * It then blocks the screen with a non-cancelable progress dialog until the subcription helper
 * calls back. A successful purchase sets the "subscription" preference to true. Results come back
 * through onActivityResult: request code 0 (free plan) closes the screen, and 114 (purchase flow)
 * re-queries with a new Billing, stores the reported flag, shows a toast and finishes.
 */
package org.welretec.android.ui.dashboard.account.subcription

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.kosev.billing.Billing
import net.kosev.billing.Purchase
import org.welretec.android.R
import org.welretec.android.data.model.account.Subcription
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.dashboard.account.subcription.free.FreeSubcriptionActivity
import org.welretec.android.ui.widget.progressDialog
import org.welretec.android.utils.notNull
import org.welretec.android.utils.subcription
import org.welretec.android.utils.toast

@AndroidEntryPoint
class SubcriptionActivity : Hilt_SubcriptionActivity() {
  private lateinit var progressDialog: Dialog
  @Inject
  lateinit var prefs: PreferenceProvider
  private lateinit var mBilling: Billing
  private val mAdapter by lazy {GroupAdapter<ViewHolder>()}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_subcription)
    // initView runs before mBilling is assigned; this works only because the click lambdas read
    // mBilling when a plan is tapped, after onCreate has finished.
    initView()
    progressDialog = progressDialog(this)
    mBilling = Billing(
      this,
      "YOUR_PLAY_LICENSE_KEY")
    progressDialog.setCancelable(false)
    progressDialog.show()
    // Here the callback's values are ignored; the call only decides when the dialog goes away.
    subcription(mBilling) { t, e ->
      progressDialog.dismiss()
    }
  }

  private fun initView() {
    findViewById<TextView>(R.id.tvTitle).text = getString(R.string.text_subcription)
    findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

    val rvSubcription = findViewById<RecyclerView>(R.id.rvSubcription)
    rvSubcription.layoutManager = LinearLayoutManager(this)
    mutableListOf<Subcription>().apply {
      add(Subcription(
        getString(R.string.free_id),
        getString(R.string.text_free_subcription),
        getString(R.string.desc_free_subcription),
        "Rp0"))
      add(Subcription(
        getString(R.string.monthly_id),
        getString(R.string.text_monthly),
        getString(R.string.desc_monthly),
        "Rp10.000"))
      add(Subcription(
        getString(R.string.sixmonthly_id),
        getString(R.string.text_sixmonthly),
        getString(R.string.desc_sixmonthly),
        "Rp55.000"))
      add(Subcription(
        getString(R.string.yearly_id),
        getString(R.string.text_yearly),
        getString(R.string.desc_yearly),
        "Rp99.000"))
      // Each plan becomes a SubcriptionItem whose click lambda receives that plan, so
      // sub.productId is the tapped plan's id.
      mAdapter.addAll(map {
        SubcriptionItem(it) { sub ->
          if (sub.productId == getString(R.string.free_id)) {
            startActivityForResult(
              Intent(this@SubcriptionActivity, FreeSubcriptionActivity::class.java), 0)
          } else {
            // 114 is the request code onActivityResult matches to re-check purchase state; "inapp"
            // asks for a one-time product rather than a recurring one.
            mBilling.launchPurchaseFlow(this@SubcriptionActivity, sub.productId, "inapp", 114, object : Billing.PurchaseListener {
            override fun onSuccess(purchase: Purchase) {
              // The flag is set only when the returned sku equals the tapped plan's id; any other
              // purchase leaves it unchanged.
              if (sub.productId == purchase.sku) prefs.put("subscription", true)
            }

            override fun onError(response: Int, e: Exception) {
              toast(this@SubcriptionActivity, e.message.notNull())
            }
          })
          }
        }
      })
      rvSubcription.adapter = mAdapter
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Non-OK results fall through silently, so a cancelled free-plan screen or purchase leaves
    // this screen open.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 0) finish()
      else if (requestCode == 114) {
        if (::mBilling.isInitialized) {
          progressDialog.show()
          // A fresh Billing replaces the one used for the purchase before state is queried again.
          mBilling = Billing(
            this,
            "YOUR_PLAY_LICENSE_KEY")
          subcription(mBilling) { t, e ->
            progressDialog.dismiss()
            // Stores t whatever its value, so a false result overwrites a true set earlier by
            // onSuccess.
            prefs.put("subscription", t)
            if (t) toast(
              this,
              getString(R.string.msg_successfully_subscribed)
            )
            else toast(
              this,
              getString(R.string.msg_ubscription_failed)
            )
            finish()
          }
        }
      }
    }
  }
}
