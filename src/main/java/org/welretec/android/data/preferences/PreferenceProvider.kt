/*
 * Wraps the app's default SharedPreferences as a typed key-value store in which every key is
 * hashed with EncUtils.md5 before use, so reads, writes and removal must all go through these
 * methods to reach the same entries. Scalars are stored natively, lists as Gson JSON strings, and
 * the getters fall back to empty or zero values when nothing is stored. clear resets the store
 * while carrying a few values across, then ends the Google and Facebook sign-in sessions.
 */
package org.welretec.android.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.welretec.android.R
import org.welretec.android.utils.encryption.EncUtils

class PreferenceProvider(
    private val appContext: Context
) {
    /**
     * Plain key names passed to put, the getters and remove; they are hashed before they reach
     * storage.
     */
    companion object {
        const val FIREBASE_TOKEN = "firebase_token"
        const val FIREBASE_SUBSCRIBED_TOPIC = "firebase_subscribed_topic"
        const val LANGUAGE = "language"
        const val IS_LOGIN = "is_login"
        const val IS_NOT_FIRST = "is_not_first"
        const val AUTH_KEY = "auth_key"
        const val LOGIN_WITH = "login_with"
        const val EMAIL = "email"
        const val ID_USER = "id_user"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val NO_TELP = "no_telp"
        const val GENDER = "gender"
        const val PHOTO = "photo"
        const val REGISTER_DT = "register_dt"
        const val BORN_DATE = "born_date"
        const val PASSWORD = "password"
        const val IS_FREE_SUBCRIPTION = "is_free_subscription"
        const val SUBCRIPTION = "subscription"
        const val VOUCHER = "voucher"
        const val LINK_RESET = "link_reset"
        const val IS_MAINTENANCE = "is_maintenance"
        const val IMAGE_PROMO = "image_promo"
        const val LINK_PROMO = "link_promo"
        const val FINAL_PROMO = "final_promo"
        const val DATE_PROMO = "date_promo"
        const val IS_UPDATED = "is_updated"
        const val DOWNLOAD_MUSHAF = "download_mushaf"
        const val SHOWCASE_DASHBOARD = "showcase_dashboard"
        const val SHOWCASE_AYAH = "showcase_ayah"
        const val SHOWCASE_MUSHAF = "showcase_mushaf"
        const val SB_SPEED = "sb_speed"
        const val SB_PITCH = "sb_pitch"
    }

    /**
     * Fetched again on each call rather than cached; every write below uses apply, so the change
     * is written to disk asynchronously.
     */
    fun getPreference(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    // Keys are stored as their MD5 hash
    fun put(key: String, value: String) {
        getPreference().edit().putString(EncUtils.md5(key), value).apply()
    }

    fun put(key: String, value: Int) {
        getPreference().edit().putInt(EncUtils.md5(key), value).apply()
    }

    fun put(key: String, value: Boolean) {
        getPreference().edit().putBoolean(EncUtils.md5(key), value).apply()
    }

    fun put(key: String, value: Long) {
        getPreference().edit().putLong(EncUtils.md5(key), value).apply()
    }

    fun put(key: String, value: Float) {
        getPreference().edit().putFloat(EncUtils.md5(key), value).apply()
    }

    /**
     * Serialises the list to a JSON string under the hashed key; read it back with getList using
     * the same key and element type.
     */
    fun <T> put(key: String, lst: List<T>) {
        val gson = Gson()
        val jsonLst = gson.toJson(lst)
        getPreference().edit().putString(EncUtils.md5(key), jsonLst).apply()
    }

    /**
     * An absent key yields the empty string, while getInt, getLong and getFloat yield zero and
     * getBoolean yields false, so a stored zero or false cannot be told apart from a missing
     * entry.
     */
    fun getString(key: String): String =
        getPreference().getString(EncUtils.md5(key), "") ?: ""

    fun getInt(key: String): Int =
        getPreference().getInt(EncUtils.md5(key), 0)

    fun getBoolean(key: String): Boolean =
        getPreference().getBoolean(EncUtils.md5(key), false)

    fun getLong(key: String): Long =
        getPreference().getLong(EncUtils.md5(key), 0)

    fun getFloat(key: String): Float =
        getPreference().getFloat(EncUtils.md5(key), 0f)

    /**
     * Inline with a reified T so the TypeToken captures the concrete element type, such as
     * List<Surah>, which Gson needs to build real elements rather than generic maps; a missing or
     * blank value returns an empty list.
     */
    inline fun <reified T> getList(key: String): List<T> {
        val jsonLst = getPreference().getString(EncUtils.md5(key), "")
        return if (jsonLst.isNullOrBlank()) emptyList() else {
            val gson = Gson()
            val listType: Type = object : TypeToken<List<T>>() {}.type
            return gson.fromJson(jsonLst, listType)
        }
    }

    /**
     * Shortcut over the IS_LOGIN flag, which reads false until it is set.
     */
    var login: Boolean
        get() = getBoolean(IS_LOGIN)
        set(value) = put(IS_LOGIN, value)

    var language: String
        get() = getString(LANGUAGE)
        set(value) = put(LANGUAGE, value)

    fun remove(key: String) {
        getPreference().edit().remove(EncUtils.md5(key)).apply()
    }

    // Wipes all preferences but keeps showcase flags and language, then signs out of Google and Facebook
    fun clear() {
        val preferences = getPreference()
        val editor = preferences.edit()
        // The values to keep must be read before editor.clear() wipes them; each put afterwards
        // opens its own editor.
        val showcaseDashboard = getBoolean(SHOWCASE_DASHBOARD)
        val showcaseAyah = getBoolean(SHOWCASE_AYAH)
        val language = language
        editor.clear().apply()
        // IS_NOT_FIRST is forced to true rather than restored from its old value.
        put(IS_NOT_FIRST, true)
        put(SHOWCASE_DASHBOARD, showcaseDashboard)
        put(SHOWCASE_AYAH, showcaseAyah)
        this.language = language
        editor.apply()

        // Sign-out uses options built from the default_web_client_id string resource together with
        // an email request.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(appContext.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        GoogleSignIn.getClient(appContext, gso).signOut()

        LoginManager.getInstance().logOut()
    }
}
