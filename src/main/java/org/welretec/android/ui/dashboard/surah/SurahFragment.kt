/*
 * Lists surahs from SurahViewModel.listSurat in a Groupie RecyclerView and opens AyahActivity for
 * a tapped surah, passing the action type the row reported. Opening is gated on storage
 * permission. The tapped type and surah are kept in fields before the permission request, so the
 * result callback can open the same surah. They are written to the saved state and read back in
 * onCreate, so a pending surah survives recreation.
 */
package org.welretec.android.ui.dashboard.surah

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import dagger.hilt.android.AndroidEntryPoint
import org.welretec.android.R
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.ui.dashboard.ayah.AyahActivity
import org.welretec.android.utils.PermissionUtil
import org.welretec.android.utils.REQUEST_STORAGE
import org.welretec.android.utils.requestPermissionStorage
import org.welretec.android.utils.observe
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toast

@AndroidEntryPoint
class SurahFragment : Hilt_SurahFragment() {

    /**
     * Created once per fragment instance and reused if the view is recreated; renderList clears it
     * before each refill.
     */
    private val mAdapter by lazy { GroupAdapter<ViewHolder>() }
    private val viewModel: SurahViewModel by viewModels()

    /**
     * Both fields are set only by surahCallback or by the restore in onCreate, and reading them
     * before either has run throws.
     */
    private lateinit var type:String
    private lateinit var surah:Surah

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A surah still waiting for the storage permission survives the fragment being recreated.
        savedInstanceState?.getParcelable<Surah>("surah")?.let {
            surah = it
            // If the saved state has a surah but no type, type falls back to an empty string.
            type = savedInstanceState.getString("type", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This guard is needed because the fields stay unset until the first tap, and saving them
        // before then would throw.
        if (::surah.isInitialized) {
            outState.putParcelable("surah", surah)
            outState.putString("type", type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_surah, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so the first emitted list renders into a ready
        // RecyclerView.
        initView()
        observe()
    }

    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rvSurah).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    private fun observe(){
        viewLifecycleOwner.observe(viewModel.listSurat, ::renderList)
    }

    private fun renderList(data: List<Surah>) {
        // Clearing first makes each emission replace the rows instead of appending to them.
        mAdapter.clear()
        // The isDialog value false keeps the play button visible on every row in this screen.
        data.map { SurahItem(it,false,::surahCallback) }.let(mAdapter::addAll)
        // The spinner is hidden after any emission, including an empty list.
        requireView().findViewById<ProgressBar>(R.id.loading).toGone()
    }

    private fun surahCallback(type: String, surah: Surah) {
        // These are stored before the permission check so onRequestPermissionsResult can open the
        // same surah after a grant.
        this.type = type
        this.surah = surah

        if (PermissionUtil.hasPermissionStorage(requireContext())){
            toAyahActivity(type,surah)
        } else {
            requestPermissionStorage()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when(requestCode){
            // Only REQUEST_STORAGE is handled here; any other code falls through to the
            // superclass.
            REQUEST_STORAGE -> {
                if (PermissionUtil.verifyPermissions(grantResults)){
                    toAyahActivity(type,surah)
                } else {
                    requireContext().toast(getString(R.string.msg_permission_denied))
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun toAyahActivity(type: String, surah: Surah){
        // The type is forwarded as received from SurahItem, either "detail" or "play".
        startActivity(AyahActivity.newIntent(requireContext(), surah, type))
    }
}
