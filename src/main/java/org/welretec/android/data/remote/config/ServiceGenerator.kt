/*
 * Builds Retrofit service proxies from one shared OkHttp builder. The init block sets retry on
 * connection failure, the header interceptor, a logging interceptor and 100-second connect and
 * read timeouts. createService then builds a client and a Retrofit instance from that builder,
 * using the base URL and the Gson converter. On every request the header interceptor first checks
 * connectivity and throws NoInternetException before anything is sent. It then adds a JSON content
 * type and the stored access token.
 */
package org.welretec.android.data.remote.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.welretec.android.BuildConfig
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.utils.NoInternetException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ServiceGenerator(private val context: Context, private val gson: Gson) {
    private val okHttpBuilder = OkHttpClient.Builder()
    /**
     * Because this is a getter, each read builds a new interceptor; init reads it only once.
     */
    private val logger: HttpLoggingInterceptor
        get() = HttpLoggingInterceptor()
    private val interceptor =
        Interceptor { chain ->
            if (!isInternetAvailable()) throw NoInternetException("No Internet Connection")
            val request = chain.request()
            // Preferences are read on each request, so a changed auth_key value reaches the next
            // request without rebuilding the client.
            val pref = PreferenceProvider(context)
            chain.proceed(
                request.newBuilder().header(CONTENT_TYPE, CONTENT_TYPE_VALUE)
                    .header(ACCESS_TOKEN, pref.getString("auth_key")).method(
                        request.method,
                        request.body
                    ).build()
            )
        }

    init {
        okHttpBuilder.retryOnConnectionFailure(true)
        okHttpBuilder.addInterceptor(interceptor)
        okHttpBuilder.addInterceptor(logger)
        okHttpBuilder.connectTimeout(TIMEOUT_CONNECT.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(TIMEOUT_READ.toLong(), TimeUnit.SECONDS)
    }

    fun <S> createService(serviceClass: Class<S>): S {
        // Each call builds a new client and Retrofit instance, and all of them share the
        // interceptors and timeouts set in init.
        val client = okHttpBuilder.build()
        val retrofit = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        return retrofit.create(serviceClass)
    }

    private fun isInternetAvailable(): Boolean {
        var result = false
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        cm?.run {
            // The two version checks together reduce to API 23 or above, where activeNetwork is
            // available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities = getNetworkCapabilities(activeNetwork)
                // No active network, or one with none of the Wi-Fi, cellular, VPN or Ethernet
                // transports, counts as offline.
                if (capabilities == null ||
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    return result
                }
            }
            // Older versions are assumed to be online
            result = true
        }
        // Reached with false only when getSystemService returned no ConnectivityManager.
        return result
    }
}

private const val TIMEOUT_CONNECT = 100
private const val TIMEOUT_READ = 100
private const val CONTENT_TYPE_VALUE = "application/json"
private const val CONTENT_TYPE = "Content-Type"
private const val ACCESS_TOKEN = "x-access-token"
