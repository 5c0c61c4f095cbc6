/*
 * Shows the signed-in user's playlists and lets the user open, edit, delete or bulk-delete them.
 * Each resume asks the view model for the list, and every result arrives through one observer.
 * That observer shows the spinner, renders the returned list, reloads when a success carries no
 * data, or logs out or shows an error on failure. The cached list holds each playlist's selection
 * flag, and the visibility of the cvButton bar marks selection mode. Back presses and Cancel leave
 * selection mode before leaving the screen.
 */
package org.welretec.android.ui.dashboard.playlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_playlist.*
import kotlinx.android.synthetic.main.fragment_playlist.view.*
import org.welretec.android.R
import org.welretec.android.data.Resource
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.BaseActivity
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.dashboard.ayah.AyahActivity
import org.welretec.android.ui.dashboard.playlist.add.AddPlaylistActivity
import org.welretec.android.ui.dashboard.playlist.add.PlaylistViewModel
import org.welretec.android.ui.dashboard.playlist.notes.NotesActivity
import org.welretec.android.utils.isVisible
import org.welretec.android.utils.logout
import org.welretec.android.utils.mapToObject
import org.welretec.android.utils.notNull
import org.welretec.android.utils.observe
import org.welretec.android.utils.showError
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible

@AndroidEntryPoint
class PlaylistFragment : Hilt_PlaylistFragment() {

    /**
     * Serves fetch, single delete and bulk delete; all three report back through the same response
     * stream.
     */
    private val viewModel: PlaylistViewModel by viewModels()

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var prefs: PreferenceProvider

    private val mAdapter by lazy { GroupAdapter<ViewHolder>() }
    /**
     * Mirrors the last rendered playlists, so select-all, bulk delete and re-rendering work on the
     * same objects and their isSelected flags.
     */
    private val list: ArrayList<Playlist> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observe()
    }

    private fun initView() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A visible button bar means selection mode, so back first clears the
                    // selection instead of leaving.
                    if (requireView().cvButton.isVisible) {
                        notifyDataDismiss()
                    } else {
                        // The callback disables itself before delegating, so the dispatcher passes
                        // this press on instead of calling the callback again in a loop.
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            })

        rvPlaylist.layoutManager = LinearLayoutManager(requireContext())
        rvPlaylist.adapter = mAdapter

        btnCancel.setOnClickListener {
            notifyDataDismiss()
        }

        // Toggling sets every playlist's flag and re-renders in selection mode, which also shows
        // the button bar.
        cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            list.forEach { it.isSelected = isChecked }
            notifyDataChanged(true)
        }

        btnDelete.setOnClickListener {
            // Only flagged playlists are sent; with none flagged an empty list is passed.
            viewModel.deleteAll(list.filter { it.isSelected })
        }
    }

    private fun observe() {
        viewLifecycleOwner.observe(viewModel.response, ::onRequestResult)
    }

    private fun onRequestResult(result: Resource<Any>) {
        // Each result first hides the spinner, and only Loading turns it back on.
        setLoading(false)

        when (result) {
            is Resource.Loading -> setLoading(true)
            is Resource.Success -> when (val playlist = result.data) {
                // A success with no data follows a delete and triggers a fresh fetch.
                null -> getPlaylist()
                else -> {
                    // The untyped data is serialised to JSON and parsed back as a list of maps,
                    // and each map goes through mapToObject to become a Playlist. Entries it
                    // returns as null are dropped.
                    val value = Gson().toJson(playlist)
                    renderList(
                        Gson().fromJson<ArrayList<Map<String, Any>>>(
                            value, object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
                        )?.mapNotNull { map ->
                            mapToObject(map,
                                Playlist::class.java
                            )
                        }.orEmpty()
                    )
                }
            }
            is Resource.DataError -> when (result.error?.code) {
                // Code 401 signs the user out; any other error shows its message.
                401 -> requireActivity().logout()
                else -> requireActivity().showError(result.error?.message.notNull())
            }
        }
    }

    private fun renderList(list: List<Playlist>) {
        // An empty result resets the activity's playlist count to 0, clears the cache, shows the
        // empty-state view and hides the list and button bar.
        if (list.isNullOrEmpty()) {
            (requireActivity() as DashboardActivity).countPlaylist = 0
            this.list.clear()
            requireView().linEmptyData.toVisible()
            requireView().rvPlaylist.toGone()
            requireView().cvButton.toGone()
        } else if (requireView().rvPlaylist != null) {
            requireView().rvPlaylist.toVisible()
            requireView().linEmptyData.toGone()
            this.list.clear()
            this.list.addAll(list)

            (requireActivity() as DashboardActivity).countPlaylist = this.list.size
            // Rebuilds the rows outside selection mode, with all flags cleared.
            notifyDataDismiss()
        }
    }

    private fun notifyDataChanged(isSelection: Boolean) {
        mAdapter.clear()
        mAdapter.addAll(list.toPlaylistItem(isSelection))
        // The bar is shown on every rebuild, so notifyDataDismiss must hide it after calling this.
        requireView().cvButton.toVisible()
    }

    private fun notifyDataDismiss() {
        list.forEach { it.isSelected = false }
        notifyDataChanged(false)
        requireView().cvButton.toGone()
    }

    private fun setLoading(isShown: Boolean) {
        when (isShown) {
            true -> {
                requireView().loading.toVisible()
                requireView().rvPlaylist.toGone()
                requireView().linEmptyData.toGone()
            }
            false -> {
                requireView().loading.toGone()
                requireView().rvPlaylist.toVisible()
            }
        }
    }

    private fun List<Playlist>.toPlaylistItem(isSelection: Boolean) = this.map {
        // Item callbacks arrive as a numeric key: 1 edit, 2 delete, 3 notes, 4 detail, 5 memorize,
        // 6 enter selection mode.
        PlaylistItem(it, locale, isSelection) { key, content ->
            when (key) {
                3 -> startActivity(
                    Intent(requireContext(), NotesActivity::class.java).putExtra("data", content)
                )
                // The activity starts this with REQUEST_CODE_UPDATE, so the result goes to the
                // activity, not to this fragment.
                1 -> requireActivity().startActivityForResult(
                    Intent(requireContext(), AddPlaylistActivity::class.java).putExtra(
                        "play_list", content
                    ), DashboardActivity.REQUEST_CODE_UPDATE
                )
                2 -> {
                    val act = requireActivity() as DashboardActivity
                    // If the deleted playlist is the one the player service is playing, playback
                    // stops and both player views are hidden.
                    viewModel.delete(content)
                    BaseActivity.PLAYER_SERVICE?.apply {
                        if (this.playerId == content.id_playlist) {
                            this.stopMediaService()
                            act.findViewById<View>(R.id.mediaPlayer).toGone()
                            act.findViewById<View>(R.id.bottomMediaPlayer).toGone()
                        }
                    }
                }
                6 -> {
                    // If the box was checked, unchecking it fires the select-all listener, which
                    // clears every flag before the rows are rebuilt in selection mode.
                    requireView().cbSelectAll.isChecked = false
                    notifyDataChanged(true)
                }
                5 -> startActivity(
                    AyahActivity.newIntent(requireContext(), it, "memorize")
                )
                4 -> startActivity(
                    AyahActivity.newIntent(
                        requireContext(), it, "detail"
                    )
                )
            }
        }
    }

    private fun getPlaylist() {
        val param = HashMap<String, String>()
        // The stored user id is sent as a string, for example 42 becomes "42".
        param["id_user"] = prefs.getInt("id_user").toString()

        viewModel.get(param)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume also refreshes the list after returning from the add, notes or
        // ayah screens.
        getPlaylist()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_playlist, container, false)
}
