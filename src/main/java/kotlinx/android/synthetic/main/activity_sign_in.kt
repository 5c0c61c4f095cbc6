/**
 * Views of activity_sign_in, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_sign_in

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import org.welretec.android.R

/**
 * Each property reruns findViewById on the activity at every read and caches nothing. A missing id
 * fails at the read because the types are non-null.
 */
val Activity.btnFacebook: ImageButton get() = findViewById(R.id.btnFacebook)
val Activity.btnGoogle: ImageButton get() = findViewById(R.id.btnGoogle)
val Activity.btnSign: Button get() = findViewById(R.id.btnSign)
val Activity.etEmail: AppCompatEditText get() = findViewById(R.id.etEmail)
/**
 * etPassword must be the TextInputEditText itself, not the TextInputLayout that usually wraps it.
 * The wrapper under this id would fail the cast when read.
 */
val Activity.etPassword: TextInputEditText get() = findViewById(R.id.etPassword)
val Activity.tvForgotPassword: TextView get() = findViewById(R.id.tvForgotPassword)
val Activity.tvPrivacyPolicy: AppCompatTextView get() = findViewById(R.id.tvPrivacyPolicy)
val Activity.tvRegister: TextView get() = findViewById(R.id.tvRegister)
