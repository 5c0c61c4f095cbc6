/*
 * Serves both account registration and profile editing, picking the mode by whether the launching
 * Intent carries a "data" extra. In edit mode the form is prefilled from PreferenceProvider. A
 * save click checks the fields, splits the full name and builds a string map that goes to
 * ProfileViewModel.register or editProfile. Replies arrive through the observed viewModel.response
 * in onRequestResult, which drives the progress dialog, converts the payload with Gson and writes
 * it to preferences in saveToLocal. bornDate carries the yyyy-MM-dd date between prefill, the
 * picker and the request, and sex is set at save time and read back in saveToLocal.
 */
package org.welretec.android.ui.dashboard.account.profile

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import net.igenius.customcheckbox.CustomCheckBox
import org.welretec.android.R
import org.welretec.android.data.Resource
import org.welretec.android.data.model.account.Sign
import org.welretec.android.data.model.account.User
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.widget.progressDialog
import org.welretec.android.utils.formatDateParse
import org.welretec.android.utils.getString
import org.welretec.android.utils.logout
import org.welretec.android.utils.notNull
import org.welretec.android.utils.observe
import org.welretec.android.utils.showError
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toast
import org.welretec.android.utils.encryption.EncUtils

/**
 * Extends the Hilt-generated base so that locale and prefs are injected by the time super.onCreate
 * returns, before onCreate reads them.
 */
@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {

    @Inject
    lateinit var locale: Locale
    @Inject
    lateinit var prefs: PreferenceProvider
    /**
     * Assigned in onCreate; showProgress dismisses or shows it, so any result handled before that
     * assignment would find it uninitialized.
     */
    private lateinit var progressDialog: Dialog
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Holds either an empty string, meaning no date chosen, or a yyyy-MM-dd date such as
     * "2000-03-05".
     */
    private var bornDate: String = ""
    /**
     * These three are only assigned by the save handler; sex is read again by saveToLocal when the
     * reply arrives.
     */
    private var firstName: String = ""
    private var lastName: String = ""
    private var sex: String = ""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        observe(viewModel.response, ::onRequestResult)
        progressDialog = progressDialog(this)

        // A "data" extra selects registration; otherwise the screen edits the stored profile and
        // hides the password row.
        if (intent.hasExtra("data")) {
            val title = getString(R.string.text_register)
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<Button>(R.id.btnSave).text = title
        } else {
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.text_update_profile)
            // saveToLocal stores born_date as yyyy-MM-dd, which is the format the picker and
            // formatDateParse calls here expect.
            bornDate = prefs.getString("born_date")
            findViewById<LinearLayout>(R.id.linPassword).toGone()
            findViewById<AppCompatEditText>(R.id.etEmail).setText(
                prefs.getString("email")
            )
            // trim drops the trailing space when last_name is empty, so "Ana " becomes "Ana".
            findViewById<AppCompatEditText>(R.id.etFullName).setText(
                "${prefs.getString("first_name")} ${prefs.getString("last_name")}"
                    .trim()
            )
            findViewById<AppCompatEditText>(R.id.etPhoneNumber).setText(
                prefs.getString("no_telp")
            )
            // Shown in display form, e.g. "2000-03-05" becomes "5 Mar 2000"; an empty stored date
            // leaves the field blank.
            findViewById<AppCompatEditText>(R.id.etBornDate).setText(
                if (bornDate == "") "" else
                    formatDateParse(bornDate, "yyyy-MM-dd", "d MMM yyyy", locale)
            )

            // Only "pria" and "wanita" check a box; any other value leaves both unchecked. The
            // change listeners are attached further down, so this prefill does not adjust row
            // enabled states.
            when (prefs.getString("gender")) {
                "pria" -> findViewById<CustomCheckBox>(R.id.cbMale).setChecked(true, true)
                "wanita" -> findViewById<CustomCheckBox>(R.id.cbFemale).setChecked(true, true)
            }
        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<AppCompatEditText>(R.id.etBornDate).setOnClickListener { dialogBornDate() }
        // Tapping a whole row checks its box, which fires the listener below.
        findViewById<LinearLayout>(R.id.linMale).setOnClickListener {
            findViewById<CustomCheckBox>(R.id.cbMale).setChecked(true, true)
        }
        findViewById<LinearLayout>(R.id.linFemale).setOnClickListener {
            findViewById<CustomCheckBox>(R.id.cbFemale).setChecked(true, true)
        }
        // Makes the pair behave like radio buttons: checking one unchecks the other and disables
        // the checked row and box so it cannot be toggled off directly. Unchecked events are
        // ignored, which stops the two listeners from calling each other in a loop.
        findViewById<CustomCheckBox>(R.id.cbMale)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    findViewById<CustomCheckBox>(R.id.cbFemale).setChecked(false, true)
                    findViewById<LinearLayout>(R.id.linMale).isEnabled = false
                    findViewById<LinearLayout>(R.id.linFemale).isEnabled = true
                    findViewById<CustomCheckBox>(R.id.cbMale).isEnabled = false
                    findViewById<CustomCheckBox>(R.id.cbFemale).isEnabled = true
                }
            }
        findViewById<CustomCheckBox>(R.id.cbFemale)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    findViewById<CustomCheckBox>(R.id.cbMale).setChecked(false, true)
                    findViewById<LinearLayout>(R.id.linFemale).isEnabled = false
                    findViewById<LinearLayout>(R.id.linMale).isEnabled = true
                    findViewById<CustomCheckBox>(R.id.cbFemale).isEnabled = false
                    findViewById<CustomCheckBox>(R.id.cbMale).isEnabled = true
                }
            }

        findViewById<Button>(R.id.btnSave).setOnClickListener {
            // The password is only required when registering
            if (findViewById<AppCompatEditText>(R.id.etEmail).getString().isNotEmpty() &&
                (!intent.hasExtra("data") ||
                        findViewById<TextInputEditText>(R.id.etPassword).getString().isNotEmpty())
            ) {
                // Second tier: name, phone and birth date must be non-empty and one gender must be
                // checked.
                if (findViewById<AppCompatEditText>(R.id.etFullName).getString().isNotEmpty() &&
                    findViewById<AppCompatEditText>(R.id.etPhoneNumber).getString().isNotEmpty() &&
                    findViewById<AppCompatEditText>(R.id.etBornDate).getString().isNotEmpty() &&
                    (findViewById<CustomCheckBox>(R.id.cbMale).isChecked ||
                            findViewById<CustomCheckBox>(R.id.cbFemale).isChecked)
                ) {
                    // Everything after the first space becomes the last name, e.g. "Budi Santoso
                    // Putra" gives firstName "Budi" and lastName "Santoso Putra " before trimming.
                    // Repeated spaces yield empty tokens: "A  B" gives lastName " B ", trimmed to
                    // "B".
                    firstName = findViewById<AppCompatEditText>(R.id.etFullName).getString().split(" ")[0]
                    lastName = ""
                    findViewById<AppCompatEditText>(R.id.etFullName).getString().split(" ").forEachIndexed { index, s ->
                        if (index > 0) {
                            lastName = "$lastName$s "
                        }
                    }
                    sex = if (findViewById<CustomCheckBox>(R.id.cbMale).isChecked)
                        "pria" else "wanita"

                    val map = HashMap<String, String>()
                    map["email"] = findViewById<AppCompatEditText>(R.id.etEmail).getString()
                    // In edit mode the password row is hidden and this screen never fills the
                    // field, yet the key is still sent.
                    map["password"] = findViewById<TextInputEditText>(R.id.etPassword).getString()
                    map["first_name"] = firstName.trim()
                    map["last_name"] = lastName.trim()
                    map["no_telp"] = findViewById<AppCompatEditText>(R.id.etPhoneNumber).getString()
                    // Converts to the request format, e.g. "2000-03-05" becomes "05-03-2000".
                    map["born_date"] = formatDateParse(bornDate, "yyyy-MM-dd", "dd-MM-yyyy", locale)
                    map["gender"] = sex

                    if (intent.hasExtra("data")) {
                        viewModel.register(map)
                    } else {
                        // Only the edit request identifies the user, using the id saved by an
                        // earlier saveToLocal.
                        map["id_user"] = prefs.getInt("id_user").toString()
                        viewModel.editProfile(map)
                    }
                    // Returning here skips the toast below, so the toast shows only when a check
                    // failed.
                    return@setOnClickListener
                }

            }
            toast(this, getString(R.string.msg_complete_data))
        }
    }

    @SuppressLint("InflateParams")
    private fun dialogBornDate() {
        // Inflated without a parent because the bottom sheet supplies its own container in
        // setContentView.
        val view = layoutInflater.inflate(R.layout.dialog_birthdate, null, false)
        val dialog = BottomSheetDialog(this)

        val datePicker = view.findViewById<DatePicker>(R.id.datePicker)
        val btnSelect = view.findViewById<Button>(R.id.btnSelect)

        // Starts the picker at the current date; DatePicker months are zero-based, so "2000-03-05"
        // becomes month index 2.
        if (bornDate != "") {
            bornDate.split("-").apply {
                datePicker.updateDate(this[0].toInt(), this[1].toInt() - 1, this[2].toInt())
            }
        }
        btnSelect.setOnClickListener {
            // Converts back to a 1-based month and zero-pads month and day, e.g. year 2000, month
            // index 2, day 5 gives "2000-03-05".
            val month = datePicker.month + 1
            val day = datePicker.dayOfMonth

            bornDate = "${datePicker.year}-" +
                    "${if (month < 10) "0" else ""}$month-" +
                    "${if (day < 10) "0" else ""}$day"
            findViewById<AppCompatEditText>(R.id.etBornDate).setText(
                formatDateParse(bornDate, "yyyy-MM-dd", "d MMM yyyy", locale)
            )

            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()
    }

    private fun onRequestResult(result: Resource<Any>) {
        // Hides the dialog for every state first; only Loading shows it again, so a success or
        // error always leaves it closed.
        showProgress(false)
        when (result) {
            is Resource.Loading -> showProgress(true)
            is Resource.Success -> {
                if (intent.hasExtra("data")) {
                    // A JSON round trip turns the untyped payload into Sign, whose user is saved.
                    // A null at any step skips saving, but the toast and navigation still run.
                    result.data?.let { Gson().toJson(it) }
                        ?.let { Gson().fromJson(it, Sign::class.java) }?.user?.let {
                            saveToLocal(it)
                        }

                    toast(this, getString(R.string.msg_registration_successful))
                    startActivity(Intent(this, DashboardActivity::class.java))
                } else {
                    // Edit replies are parsed directly as a User rather than wrapped in Sign.
                    result.data?.let { Gson().toJson(it) }
                        ?.let { Gson().fromJson(it, User::class.java) }?.let {
                            saveToLocal(it)
                        }
                    toast(this, getString(R.string.msg_successfully_changed))
                }
                // Closes this screen in both modes; after registration the dashboard started above
                // remains.
                finish()
            }
            is Resource.DataError -> {
                // A 401 ends the session through logout(); any other error shows its message, with
                // notNull covering a missing one.
                if (result.error?.code == 401) {
                    logout()
                } else {
                    showError(this, result.error?.message.notNull())
                }
            }
        }
    }

    private fun showProgress(show: Boolean) {
        if (show) progressDialog.show()
        else progressDialog.dismiss()
    }

    /**
     * Must run while this activity's views still exist, because email, phone and password are read
     * from the form rather than from the reply. Registration also marks the user logged in and
     * stores the hashed password and auth key.
     */
    private fun saveToLocal(user: User) {
        if (intent.hasExtra("data")) {
            prefs.login = true
            prefs.put("password", EncUtils.hashPassword(findViewById<TextInputEditText>(R.id.etPassword).getString()))
            prefs.put("auth_key", user.authKey)
        }
        prefs.put("id_user", user.idUser)
        prefs.put("first_name", user.firstName.trim())
        prefs.put("last_name", user.lastName.trim())
        prefs.put("email", findViewById<AppCompatEditText>(R.id.etEmail).getString())
        // Gender comes from the sex value chosen at save time, not from the server reply.
        prefs.put("gender", sex)
        // Converts the server's dd-MM-yyyy back to yyyy-MM-dd, the format onCreate and the picker
        // parse.
        prefs.put("born_date", formatDateParse(
            user.bornDate, "dd-MM-yyyy", "yyyy-MM-dd", locale
        ))
        prefs.put("no_telp", findViewById<AppCompatEditText>(R.id.etPhoneNumber).getString())
    }
}
