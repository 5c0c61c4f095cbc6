package org.welretec.android.ui.dashboard.mushaf

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.welretec.android.BuildConfig
import org.welretec.android.R
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.data.remote.service.MUSHAF_QURAN
import org.welretec.android.databinding.ActivityMushafBinding
import org.welretec.android.utils.Constants
import org.welretec.android.utils.FileUtil
import org.welretec.android.utils.observe
import org.welretec.android.utils.showError
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible

/**
 * Shows the mushaf one page at a time, opened where the surah or juz given in the extras begins.
 * The page images are downloaded once and kept in the image folder.
 */
@AndroidEntryPoint
class MushafActivity : Hilt_MushafActivity() {

    @Inject
    lateinit var prefs: PreferenceProvider

    private val viewModel: MushafViewModel by viewModels()

    private lateinit var binding: ActivityMushafBinding
    private lateinit var fileUtil: FileUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMushafBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fileUtil = FileUtil(this)

        observe(viewModel.progress) { binding.tvProgress.text = "$it%" }
        observe(viewModel.unzipped, ::onUnzipped)

        if (prefs.getBoolean(PreferenceProvider.DOWNLOAD_MUSHAF)) {
            showPages()
        } else {
            binding.loading.toVisible()
            viewModel.download(
                BuildConfig.BASE_URL + MUSHAF_QURAN,
                fileUtil.getTmpFile(MUSHAF_QURAN, false),
                fileUtil
            )
        }
    }

    private fun onUnzipped(unzipped: Boolean) {
        binding.loading.toGone()
        if (unzipped) {
            prefs.put(PreferenceProvider.DOWNLOAD_MUSHAF, true)
            showPages()
        } else {
            showError(getString(R.string.msg_error_default)).setOnDismissListener { finish() }
        }
    }

    private fun showPages() {
        binding.loading.toGone()
        val type = if (intent.getStringExtra(Constants.DATA) == Constants.JUZ) Constants.JUZ else Constants.SURAH
        val page = viewModel.findPage(
            resources.openRawResource(if (type == Constants.JUZ) R.raw.quran_juz else R.raw.quran_surah),
            type,
            intent.getIntExtra(Constants.PAGE, 1)
        )

        binding.viewPager.apply {
            // The mushaf is read right to left, so the next page lies to the left: the adapter lists
            // the pages from the last one, left to right (the app does not declare RTL support).
            layoutDirection = View.LAYOUT_DIRECTION_LTR
            // The image folder also holds the .nomedia marker, which is not a page.
            val pageCount = fileUtil.getImageCount() - 1
            adapter = MushafAdapter(fileUtil, pageCount)
            setCurrentItem(pageCount - page, false)
        }
    }
}
