/*
 * Top-level helpers used across the app: date formatting and day arithmetic with SimpleDateFormat,
 * Gson conversions between objects, JSON strings, maps and lists, loading Quran data from raw
 * resources, player broadcasts, a billing subscription check, and logout. Each JSON helper builds
 * a fresh Gson per call, and several conversions (cast, toList, mapToObject) work by serializing
 * to JSON and parsing the result back. Null results fall back to empty values through the two
 * notNull overloads.
 */
package org.welretec.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText

import androidx.annotation.RawRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

import net.kosev.billing.Billing
import net.kosev.billing.Inventory

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.welretec.android.R
import org.welretec.android.data.model.quran.Ayah
import org.welretec.android.data.model.quran.Player
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.data.model.quran.Quran
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.sign.`in`.SignInActivity

// Joins the first character of every non-empty word separated by spaces
fun String.capitalizeWords(): String {
    var s = ""
    // Splitting on single spaces yields empty strings for leading or repeated spaces, and the
    // emptiness check skips them.
    split(" ").forEach { word ->
        if (word.isNotEmpty()) {
            // The character is kept as it is, so "hello World" gives "hW" with no case change.
            s += word[0]
        }
    }
    return s
}

fun EditText.getString(): String = text.toString()

fun currentDate(format: String): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(Date())
}

fun nextDate(format: String, amount: Int): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    val c = Calendar.getInstance()
    // Reparsing today's formatted string drops whatever the format leaves out, so with
    // "yyyy-MM-dd" the calendar starts at midnight; a negative amount steps back.
    c.time = sdf.parse(currentDate(format))
    c.add(Calendar.DATE, amount)
    return sdf.format(c.time)
}

/**
 * time is in epoch milliseconds, and the hour and minute come out in the default time zone.
 */
fun convertLongToTime(time: Long): String {
    val date = Date(time)
    val showTime = "HH:mm"
    val format = SimpleDateFormat(showTime, Locale.getDefault())
    return format.format(date)
}

@Throws(ParseException::class)
fun convertFormatToFormat(
    date: String,
    format1: String,
    format2: String
): String {
    val pattern = SimpleDateFormat(format1, Locale.getDefault())
    val pattern2 = SimpleDateFormat(format2, Locale.getDefault())
    // An unparseable date throws ParseException; a null from parse becomes the empty string
    // through the String notNull overload.
    return pattern.parse(date)?.let { pattern2.format(it) }.notNull()
}

fun <T> T.toJson(): String = Gson().toJson(this)
/**
 * T::class.java loses T's generic arguments, whereas fromJson below keeps them by passing a
 * reified TypeToken, for example for List<Ayah>.
 */
inline fun <reified T> String.toObject(): T = Gson().fromJson<T>(this, T::class.java)
inline fun <reified T> fromJson(json: String): T {
    return Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
}

/**
 * A null map gives null; otherwise the JSON round trip lets Gson match the map's keys to the
 * fields of type.
 */
fun <T> mapToObject(map: Map<String, Any?>?, type: Class<T>): T? {
    if (map == null) return null

    // Serialize the map back to JSON
    val json = Gson().toJson(map)
    // Deserialize JSON into the specified object type
    return Gson().fromJson(json, type)
}

/**
 * The receiver must serialize to a JSON array of objects; each element is read back as a map and
 * converted to T, and a null parse gives an empty list.
 */
inline fun <reified T> Any.toList(): List<T> {
    val json = Gson().toJson(this)
    val listType = object : TypeToken<ArrayList<Map<String, Any?>>?>() {}.type
    val list: ArrayList<Map<String, Any?>>? = Gson().fromJson(json, listType)
    return list?.mapNotNull { mapToObject(it, T::class.java) } ?: emptyList()
}

fun <T> String.toListJson(): List<T> {
    val type = object : TypeToken<List<T>>() {}.type
    return Gson().fromJson(this, type)
}

fun String.requestBodyString(): RequestBody =
        toRequestBody("text/plain".toMediaTypeOrNull())

/**
 * True when no element equals the receiver, so an empty array gives true.
 */
fun String.notInString(data: Array<String>): Boolean {
    return !data.any { this == it }
}

fun <T> List<T>?.notNull(): List<T> {
    return this ?: ArrayList()
}

/**
 * The whole resource is read as text, and use closes the stream before parsing.
 */
inline fun <reified T> Context.parseRawJSON(@RawRes id: Int): T {
    val jsonString = resources.openRawResource(id).bufferedReader().use { it.readText() }
    return Gson().fromJson(jsonString, T::class.java)
}

fun String.toFormatIDR(): String {
    try {
        val bills: Double = this.toDouble()
        // 1234.5 becomes "Rp 1,234.50" and 0.5 "Rp 0.50" with the default locale's separators.
        return if (bills == 0.00) {
            "Rp 0.00"
        } else {
            val formatter: NumberFormat = DecimalFormat("#,##0.00")
            "Rp ${formatter.format(bills)}"
        }
    } catch (e: Exception) {
        // Non-numeric input such as "abc" ends up here and is echoed back as "Rp abc".
        e.printStackTrace()
        return "Rp $this"
    }
}

fun Context.sendBroadcastPlayerAction(
    action: String,
    speed: Float = 1.0f,
    pitch: Float = 1.0f,
    data: Bundle? = null
) {
    // Sent through Context.sendBroadcast, while player state below goes through
    // LocalBroadcastManager, so each receiver must register on the matching channel.
    val intent = Intent("broadcast_action")
    intent.putExtra("action_name", action)
    intent.putExtra("extra_speed", speed)
    intent.putExtra("extra_pitch", pitch)
    // The bundle's keys are added after the fixed extras, so an extra_speed inside data replaces
    // speed.
    data?.let { intent.putExtras(it) }
    this.sendBroadcast(intent)
}

fun Context.sendBroadcastPlayerState(
    state: String,
    pos: Int,
    size: Int,
    playlist: Playlist,
    speed: Float,
    pitch: Float,
    players: List<Player>,
) {
    val intent = Intent("broadcast_state")
    intent.putExtra("state_name", state)
    intent.putExtra("extra_position", pos)
    intent.putExtra("extra_size", size)
    intent.putExtra("extra_speed", speed)
    intent.putExtra("extra_pitch", pitch)
    intent.putExtra("play_list", playlist)
    // The cast needs players to be an ArrayList at runtime; any other List implementation throws
    // ClassCastException.
    intent.putParcelableArrayListExtra(
        "extra_list_player",
        players as ArrayList<Player>
    )
    LocalBroadcastManager.getInstance(this)
        .sendBroadcast(intent)
}

/**
 * Unlike convertFormatToFormat, a parse failure is caught here and yields the empty string instead
 * of throwing.
 */
fun formatDateParse(date: String,
    formatFrom: String,
    formatTo: String,
    locale: Locale
): String {
    val input = SimpleDateFormat(formatFrom, locale)
    val output = SimpleDateFormat(formatTo, locale)
    var oneWayTripDate: Date? = null
    try {
        oneWayTripDate = input.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return oneWayTripDate?.let { output.format(it) }.notNull()
}

/**
 * Keeps ayahs whose surah lies in beginSurah..endSurah, then slices in file order from the begin
 * ayah through the end ayah inclusive; surah 2 ayah 255 to surah 2 ayah 257 gives three ayahs.
 */
fun Playlist.getListAyah(context: Context): List<Ayah> =
    context.parseRawJSON<Quran>(R.raw.quran_ayah).ayah.filter { ayah ->
        (this.beginSurah..this.endSurah).contains(ayah.surahID)
    }.let {
        val begin =
            it.firstOrNull { ayah -> ayah.surahID == beginSurah && ayah.ayahID == beginAyah }
                ?: Ayah()
        val end = it.firstOrNull { ayah -> ayah.surahID == endSurah && ayah.ayahID == endAyah }
            ?: Ayah()

        it.subList(
            it.indexOf(begin),
            it.indexOf(end) + 1
        )
    }

fun Playlist.getListSurah(context: Context): List<Surah> {
    // subList turns 1-based surah numbers into indices, so beginSurah 1 and endSurah 3 give
    // indices 0 to 2, which is the first three entries when the file lists surahs in order.
    return context.parseRawJSON<Quran>(R.raw.quran_surah).surah.subList(beginSurah - 1, endSurah)
}

/**
 * A name with no match returns a default Surah() rather than null.
 */
fun Context.getSurahByName(name: String): Surah =
    parseRawJSON<Quran>(R.raw.quran_surah).surah.firstOrNull { it.name == name } ?: Surah()

/**
 * Billing is connected first, then the inventory is loaded for the three product ids; the callback
 * gets true with an empty error if any one is purchased, and either failure gives false with the
 * exception message.
 */
fun Context.subcription(mBilling: Billing, callback: (isSubcription: Boolean, error: String) -> Unit) {
    mBilling.create(object : Billing.CreateListener {
        override fun onSuccess() {
            val ids = ArrayList<String>()
            ids.add(getString(R.string.monthly_id))
            ids.add(getString(R.string.sixmonthly_id))
            ids.add(getString(R.string.yearly_id))

            mBilling.loadInventory(ids, object : Billing.InventoryListener {
                override fun onSuccess(inventory: Inventory) {
                    val monthly = inventory.hasPurchase(getString(R.string.monthly_id))
                    val sixMonthly = inventory.hasPurchase(getString(R.string.sixmonthly_id))
                    val yearly = inventory.hasPurchase(getString(R.string.yearly_id))

                    logDebug(
                        "LANGGANAN",
                        "\nBULANAN : $monthly\nSEMESTERAN : $sixMonthly\nTAHUNAN : $yearly"
                    )

                    callback.invoke(
                        monthly || sixMonthly || yearly,
                        ""
                    )
                }

                override fun onError(response: Int, e: Exception) {
                    callback.invoke(
                        false,
                        e.message.notNull()
                    )
                }

            })
        }

        override fun onError(response: Int, e: Exception) {
            callback.invoke(
                false,
                e.message.notNull()
            )
        }

    })
}

fun diffDate(finalDate: String): Int {
    try {
        // Uses the default locale and time zone; formatting and reparsing today drops the time of
        // day, so both dates sit at midnight and tomorrow gives 1 while yesterday gives -1.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val currentDate = sdf.parse(sdf.format(Date()))
        val eventDate = sdf.parse(finalDate)

        val difference: Long = eventDate.time - currentDate.time
        // Rounded, so a day that is an hour short across a daylight-saving change still counts as one.
        val daysBetween = Math.round(difference / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()

        logDebug("\nDIFFDATE", daysBetween.toString())

        return daysBetween
    } catch (e: Exception) {
        // Any parse failure, including a malformed finalDate, counts as zero days, the same as
        // today.
        return 0
    }
}

/**
 * Shows the relogin toast, opens sign-in and finishes every activity in this task's affinity, then
 * wipes stored preferences.
 */
fun Activity.logout() {
    toast(getString(R.string.msg_you_must_relogin))

    val provider = PreferenceProvider(this)
    Coroutines.io {
        startActivity(Intent(this@logout, SignInActivity::class.java))
        finishAffinity()
        // clear runs only after this 700 ms delay, and put follows it so the is_updated flag
        // survives the wipe.
        delay(700)

        provider.clear()
        provider.put("is_updated", true)
    }
}

fun Context.openBrowser(link: String) {
    // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

inline fun <reified T> Any.cast(): T {
    // Works through a JSON round trip, so fields are matched by their serialized names and T's
    // generic arguments are lost.
    return Gson().fromJson(Gson().toJson(this), T::class.java)
}

/**
 * This String overload shares its name with the List overload and maps null to the empty string.
 */
fun String?.notNull(): String = this ?: ""
