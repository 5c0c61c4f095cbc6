package org.welretec.android

import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.BaseActivity

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        // Set before any activity exists: BaseActivity reads it while it is constructed. The
        // stored language is "in", "en" or "" (nothing chosen yet), and Locale("") keeps the
        // system configuration.
        BaseActivity.dLocale = Locale(PreferenceProvider(this).language)
    }
}
