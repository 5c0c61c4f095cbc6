package org.welretec.android.ui.dashboard

import android.app.Activity
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welretec.android.BuildConfig
import org.welretec.android.TestServer
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.SplashActivity
import org.welretec.android.utils.encryption.EncUtils
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Shared by the dashboard tests: a signed-in user, the launcher start and a wait on the main looper. */
private val users = AtomicInteger()

/** Registers a user on the server stand-in and stores it the way SignInActivity.nextScreen does. */
fun signInNewUser(): PreferenceProvider {
    TestServer.start()
    val prefs = PreferenceProvider(RuntimeEnvironment.getApplication())
    val form = "email=reader${users.incrementAndGet()}-${System.nanoTime()}@example.com&password=secret1" +
        "&first_name=Ali&last_name=Umar&no_telp=0812&gender=L&born_date=01-02-1990"
    val c = URL(BuildConfig.BASE_URL + "auth/register").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use { it.write(form.toByteArray()) }
    val user = Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
        .getAsJsonObject("data").getAsJsonObject("user")
    prefs.login = true
    prefs.put("id_user", user["id_user"].asInt)
    listOf("first_name", "last_name", "email", "gender", "link_reset", "no_telp", "auth_key", "register_dt", "photo",
        "is_free_subscription", "login_with").forEach { prefs.put(it, user[it].asString) }
    prefs.put("password", EncUtils.hashPassword("secret1"))
    prefs.put("born_date", "1990-02-01")
    prefs.put("is_not_first", true)
    prefs.put("is_updated", true)
    return prefs
}

/** Starts the launcher activity, lets the splash run and returns the next activity it started. */
fun <T : Activity> launch(expected: Class<T>): T {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    return open(expected)
}

/** Brings up the activity the app started last, as the host would. */
fun <T : Activity> open(expected: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(expected.name, intent.component?.className)
    return Robolectric.buildActivity(expected, intent).setup().get()
}

fun waitUntil(what: () -> Boolean) {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (what()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Lays the list out around row pos and returns that row's view. */
fun androidx.recyclerview.widget.RecyclerView.row(pos: Int): android.view.View {
    scrollToPosition(pos)
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Every text view (buttons too) in the dialog's window. */
fun android.app.Dialog.textViews(): List<android.widget.TextView> {
    val out = ArrayList<android.widget.TextView>()
    fun walk(v: android.view.View) {
        if (v is android.widget.TextView) out.add(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window!!.decorView)
    return out
}
