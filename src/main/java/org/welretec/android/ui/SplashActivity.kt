/*
 * Shows a splash screen, subscribes once to a messaging topic, waits two seconds, then reads
 * remote config to choose between an update dialog and the next screen. All steps share one
 * preference store, which holds the subscription flag, the cached promo values and the routing
 * flags. Control runs from onCreate through checkForUpdate and ends either in the dialog or in
 * nextActivity, which closes the splash.
 */
package org.welretec.android.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.welretec.android.R
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.sign.LandingActivity
import org.welretec.android.ui.sign.`in`.SignInActivity
import org.welretec.android.ui.widget.dialogUpdate
import org.welretec.android.utils.logDebug

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var prefs : PreferenceProvider
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Tied to this activity, so a recreated splash does not leave the old one running too.
        lifecycleScope.launch {
            // Child coroutine, so the topic check runs alongside the two-second delay below.
            launch {
                // The flag is written only in the success listener, so a failed subscription is
                // tried again on a later launch.
                if(prefs.getBoolean("firebase_subscribed_topic") == false){
                    FirebaseMessaging.getInstance().subscribeToTopic("update-audio")
                        .addOnSuccessListener {
                            logDebug(TAG, "new subscribed")
                            prefs.put("firebase_subscribed_topic", true)
                        }
                }else{
                    logDebug(TAG, "old subscribed")
                }
            }

            delay(2000)
            checkForUpdate()
        }
    }

    fun checkForUpdate(){
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Reset drops earlier values, so the defaults below apply until this fetch activates.
        remoteConfig.reset()

        val defaultValues = HashMap<String, Any?>()
        // With the installed code, say 42, as the default, version > 42 fails when nothing remote
        // is published, so no dialog appears.
        defaultValues["version"] = getCurrentVersionCode()
        // Promo defaults come from the values stored by the last successful fetch.
        defaultValues["promo_final"] = prefs.getString("final_promo")
        defaultValues["promo_image"] = prefs.getString("image_promo")
        defaultValues["promo_link"] = prefs.getString("link_promo")


        remoteConfig.setDefaultsAsync(defaultValues)
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate().addOnCompleteListener(){ task ->
            if (task.isSuccessful){
                remoteConfig.fetchAndActivate()
                // The value is truncated to an int, so 43.0 becomes 43.
                val version = remoteConfig.getDouble("version").toInt()

                val promoFinal = remoteConfig.getString("promo_final")
                val promoImage = remoteConfig.getString("promo_image")
                val promoLink = remoteConfig.getString("promo_link")

                // Stored so the next launch can use them as defaults.
                prefs.put("final_promo", promoFinal)
                prefs.put("image_promo", promoImage)
                prefs.put("link_promo", promoLink)

                if (version > getCurrentVersionCode()){
                    // nextActivity is not called on this path.
                    dialogUpdate(this).show()
                }else{
                    nextActivity()
                }
            } else {
                // Offline or refused: the app goes on with what it has instead of staying here.
                nextActivity()
            }
        }
    }

    private fun getCurrentVersionCode(): Int {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        }catch (e: PackageManager.NameNotFoundException){
            e.printStackTrace()
            -1
        }
    }

    private fun nextActivity(){
        // Order matters. A first run goes to landing. An install without is_updated is wiped and
        // sent to sign-in. A logged-in user goes to the dashboard, and everyone else to sign-in.
        val intent =
            if (!prefs.getBoolean("is_not_first")){
                prefs.put("is_updated", true)
                Intent(this@SplashActivity, LandingActivity::class.java)
            }else if (!prefs.getBoolean("is_updated")){
                // Clear removes every key, including login and the topic flag. Then is_updated is
                // set again so this branch runs only once.
                prefs.clear()
                prefs.put("is_updated", true)
                Intent(this@SplashActivity, SignInActivity::class.java)
            }else if (prefs.login){
                Intent(this@SplashActivity, DashboardActivity::class.java)
            }else{
                Intent(this@SplashActivity, SignInActivity::class.java)
            }
        startActivity(intent)
        // Finishing keeps the splash out of the back stack.
        finish()
    }
}

private const val TAG = "SplashActivity"
