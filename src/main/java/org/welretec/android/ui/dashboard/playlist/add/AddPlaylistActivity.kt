/*
 * Builds a new recitation playlist, or edits the one passed in the "play_list" extra. The form
 * covers a begin and end surah, begin and end ayah, a repetition count, a split or inhalation mode
 * and a target number of days. The first surah list from viewModel.listSurat reaches renderList,
 * which picks the surahs, fills the ayah spinners and builds the surah dialogs. After that,
 * buttons, spinners and dialogs all change the shared fields startAyah, endAyah, the max bounds
 * and repetition, and then call setContent to bring the title and spinners back in line. Save
 * checks the form and sends a string map to viewModel.save or update. onRequestResult then
 * finishes the screen, shows a message, or, when the running player holds this playlist, fetches
 * file names through AyahViewModel and broadcasts a new play action.
 */
package org.welretec.android.ui.dashboard.playlist.add

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_playlist_add.*
import org.welretec.android.R
import org.welretec.android.data.model.quran.Player
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.services.MediaPlayerService
import org.welretec.android.ui.BaseActivity
import org.welretec.android.ui.dashboard.ayah.AyahViewModel
import org.welretec.android.ui.widget.dialogSubcription
import org.welretec.android.ui.widget.dialogSurah
import org.welretec.android.ui.widget.progressDialog
import org.welretec.android.utils.Coroutines
import org.welretec.android.data.Resource
import org.welretec.android.utils.currentDate
import org.welretec.android.utils.getListSurah
import org.welretec.android.utils.logout
import org.welretec.android.utils.nextDate
import org.welretec.android.utils.notNull
import org.welretec.android.utils.observe
import org.welretec.android.utils.observeEvent
import org.welretec.android.utils.sendBroadcastPlayerAction
import org.welretec.android.utils.showError

@AndroidEntryPoint
class AddPlaylistActivity : Hilt_AddPlaylistActivity() {

    /**
     * Hilt injects this inside super.onCreate, so it can be used from there on, including in
     * onResume.
     */
    @Inject
    lateinit var prefs: PreferenceProvider

    /**
     * Both dialogs are created in renderList, which also sets the click listeners that show them.
     */
    private lateinit var dialogBeginSurah: Dialog
    private lateinit var dialogFinishSurah: Dialog
    private val viewModel: PlaylistViewModel by viewModels()

    private val ayahViewModel: AyahViewModel by viewModels()

    /**
     * Created lazily, so it is only built the first time showProgress runs.
     */
    private val progressDialog: Dialog by lazy { progressDialog(this) }

    /**
     * Only renderList and the surah dialogs assign these. Any handler that reads them before the
     * first surah list arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var beginSurah: Surah
    private lateinit var endSurah: Surah

    /**
     * Ayah numbers start at 1, and a spinner position is always the ayah number minus one.
     */
    private var startAyah = 1
    private var endAyah = 1

    /**
     * These bounds come from surahTotal of the begin and end surah. They set how many entries the
     * two ayah spinners hold and cap the plus buttons.
     */
    private var maxStartAyah = 1
    private var maxEndAyah = 1

    /**
     * When this is non-null the screen is in edit mode. Saving writes the form values straight
     * into this object, so onRequestResult and playAudio see the new values.
     */
    private var updateData: Playlist? = null

    /**
     * The adapter starts empty and is refilled by setSpBeginAyahAdapterData whenever maxStartAyah
     * changes.
     */
    private val spBeginAyahAdapter: ArrayAdapter<String> by lazy {
        val numbers = ArrayList<String>()
        ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, numbers)
            .apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
    }

    /**
     * The adapter starts empty and is refilled by setSpFinishAyahAdapterData whenever maxEndAyah
     * changes.
     */
    private val spFinishAyahAdapter: ArrayAdapter<String> by lazy {
        val numbers = ArrayList<String>()
        ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, numbers)
            .apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist_add)

        // Without the extra this stays null, so the screen adds a new playlist.
        updateData = intent.getParcelableExtra("play_list")

        initView()
        observe()
    }

    /**
     * Copies updateData into the form. It reads beginSurah and endSurah, so it only works after
     * renderList has set them. The title shows the add text unless there is an existing playlist.
     */
    private fun initUpdate() = Coroutines.main {
        tvTitle.text = getString(R.string.text_add_playlist)
        if (updateData != null) {
            startAyah = updateData!!.beginAyah
            endAyah = updateData!!.endAyah
            repetition = updateData!!.repetition
            maxStartAyah = beginSurah.surahTotal
            maxEndAyah = endSurah.surahTotal
            // The adapters are refilled before the setSelection calls below, so the selected
            // positions exist.
            setSpBeginAyahAdapterData()
            setSpFinishAyahAdapterData()

            tvTitle.text = getString(R.string.text_update_playlist)
            // Spinner position is count minus one, so a repetition of 5 selects position 4.
            spQtyRepeat.setSelection(updateData!!.repetition - 1)
            etTitleSurah.setText(updateData!!.title)
            // Any mode other than "inhalation" ticks the split box.
            if (updateData!!.mode == "inhalation") cbInhalation.isChecked = true
            else cbSplit.isChecked = true
            // These selections fire onItemSelected, but it returns at once because startAyah and
            // endAyah already equal position plus one.
            spBeginStartAyah.setSelection(startAyah - 1)
            spFinishEndAyah.setSelection(endAyah - 1)
            sbTarget.setProgress(updateData!!.targetDay.toFloat())
            etBeginSurah.setText(beginSurah.name)
            etFinishSurah.setText(endSurah.name)
        }
    }

    private fun initView() {
        // Split is the default mode for a new playlist.
        cbSplit.isChecked = true

        btnBack.setOnClickListener { onBackPressed() }

        linSplit.setOnClickListener { cbSplit.setChecked(true, true) }

        linInhalation.setOnClickListener { cbInhalation.setChecked(true, true) }

        // The two boxes act like a radio pair. Ticking one unticks the other and disables itself,
        // so the only way to change mode is to tick the other box.
        cbSplit.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cbInhalation.setChecked(false, true)
                linSplit.isEnabled = false
                linInhalation.isEnabled = true
                cbSplit.isEnabled = false
                cbInhalation.isEnabled = true
            }
        }

        cbInhalation.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cbSplit.setChecked(false, true)
                linInhalation.isEnabled = false
                linSplit.isEnabled = true
                cbInhalation.isEnabled = false
                cbSplit.isEnabled = true
            }
        }

        btnBeginMinStart.setOnClickListener {
            // Keeps startAyah within 1..maxStartAyah.
            if (startAyah == 1) return@setOnClickListener
            startAyah--
            setContent()
        }

        btnBeginPlusStart.setOnClickListener {
            if (startAyah == maxStartAyah) return@setOnClickListener
            startAyah++

            if (beginSurah == endSurah && endAyah <= startAyah) {
                endAyah = startAyah
            }

            if (endAyah > maxEndAyah) {
                endAyah = maxEndAyah
            }
            setContent()
        }

        btnFinishMinEnd.setOnClickListener {
            // Inside one surah the end cannot go below the start, and it never goes below 1.
            if (beginSurah == endSurah && endAyah == startAyah) return@setOnClickListener
            if (endAyah == 1) return@setOnClickListener
            endAyah -= 1
            setContent()
        }

        btnFinishPlusEnd.setOnClickListener {
            if (endAyah == maxEndAyah) return@setOnClickListener
            endAyah += 1
            setContent()
        }

        spBeginStartAyah.adapter = spBeginAyahAdapter
        spBeginStartAyah.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // setContent calls setSelection, which comes back into this listener. This
                // equality check stops that loop.
                if (startAyah == position + 1) return

                startAyah = position + 1

                // Clamps the value and warns if the chosen position is past the current begin
                // surah's ayah count.
                if (startAyah > maxStartAyah) {
                    showError(this@AddPlaylistActivity, getString(R.string.msg_begin_ayah_do_not_exceed))
                    startAyah = maxStartAyah
                    spBeginStartAyah.setSelection(maxStartAyah - 1)
                }

                // Within one surah the end ayah is raised to the start ayah; across surahs it
                // belongs to the end surah and stays.
                if (beginSurah == endSurah && endAyah <= startAyah) {
                    endAyah = startAyah
                }
                setContent()

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        spFinishEndAyah.adapter = spFinishAyahAdapter
        spFinishEndAyah.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (endAyah == position + 1) return
                endAyah = position + 1

                // Clamps to maxEndAyah and warns. It reuses the begin-ayah message.
                if (endAyah > maxEndAyah) {
                    endAyah = maxEndAyah
                    showError(this@AddPlaylistActivity, getString(R.string.msg_begin_ayah_do_not_exceed))
                }

                // Within one surah the end ayah cannot go below the start ayah: it warns and
                // snaps back to it.
                if (beginSurah == endSurah && endAyah < startAyah) {
                    showError(this@AddPlaylistActivity, getString(R.string.msg_begin_ayah_less_end_ayah))
                    endAyah = startAyah
                }

                setContent()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        spQtyRepeat.apply {
            // The entries are the strings "1" to "156", so index is count minus one.
            val numbers = ArrayList<String>().apply {
                (1..156).map { add(it.toString()) }
            }

            adapter = ArrayAdapter(
                this@AddPlaylistActivity,
                android.R.layout.simple_spinner_dropdown_item,
                numbers
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long
                ) {

                    // Counts of 13 and up need a subscription. Without one, the subscription
                    // dialog opens and the spinner goes back to the current count. With repetition
                    // 10, picking 15 opens the dialog and reselects index 9.
                    if ((position + 1) >= 13 && !isSubscribe) {
                        dialogSubcription(this@AddPlaylistActivity)
                        setSelection(numbers.indexOf(repetition.toString()))
                    } else {
                        repetition = position + 1
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            // Index 9 means ten repetitions. The listener above copies it into repetition once the
            // selection is delivered.
            setSelection(9)
        }

        // Only moves the spinner. The buttons below have already changed repetition, and the
        // listener sets the same value again.
        fun setRepetition() {
            spQtyRepeat.setSelection(repetition - 1)
        }

        btnMinRepeat.setOnClickListener {
            if (repetition == 1) return@setOnClickListener
            repetition -= 1
            setRepetition()
        }

        btnPlusRepeat.setOnClickListener {

            // Going beyond 12 repetitions requires a subscription
            if (repetition == 12 && !isSubscribe) {
                dialogSubcription(this@AddPlaylistActivity)
                return@setOnClickListener
            }

            if (repetition >= 156) return@setOnClickListener

            repetition += 1
            setRepetition()
        }

        btnSave.setOnClickListener {

            // Mode stays empty only if neither box is ticked.
            val mode = if (cbInhalation.isChecked) "inhalation" else if (cbSplit.isChecked) "split" else ""

            if (startAyah == 0) {
                showError(this@AddPlaylistActivity, getString(R.string.msg_enter_begin_verse))
                return@setOnClickListener
            }

            if (endAyah == 0) {
                showError(this@AddPlaylistActivity, getString(R.string.msg_enter_end_verse))
                return@setOnClickListener
            }

            // If the begin surah comes after the end surah, the end surah is reset to the begin
            // surah and the save stops, so the user has to press save again.
            if (beginSurah.surahID > endSurah.surahID) {
                endSurah = beginSurah
                showError(this@AddPlaylistActivity, getString(R.string.msg_surah_do_not_exceed))
                return@setOnClickListener
            }

            if (mode.isEmpty()) {
                showError(this@AddPlaylistActivity, getString(R.string.msg_select_repetition_mode))
                return@setOnClickListener
            }

            // In edit mode the form values are written into updateData, with a start date of today
            // and an end date from nextDate using the target day count.
            if (updateData != null) {
                updateData!!.title = etTitleSurah.text.toString()
                updateData!!.beginSurah = beginSurah.surahID
                updateData!!.endSurah = endSurah.surahID
                updateData!!.beginAyah = startAyah
                updateData!!.endAyah = endAyah
                updateData!!.targetDay = sbTarget.progress
                updateData!!.repetition = repetition
                updateData!!.mode = mode
                updateData!!.startDate = currentDate("yyyy-MM-dd")
                updateData!!.endDate = nextDate("yyyy-MM-dd", sbTarget.progress)
            }

            // The request body is a map of strings, with the user id read from prefs.
            HashMap<String, String>().apply {
                put("id_user", prefs.getInt("id_user").toString())
                put("title", etTitleSurah.text.toString())
                put("begin_surah", beginSurah.surahID.toString())
                put("end_surah", endSurah.surahID.toString())
                put("begin_ayah", startAyah.toString())
                put("end_ayah", endAyah.toString())
                put("target_day", sbTarget.progress.toString())
                put("repetition", repetition.toString())
                put("mode", mode)
                put("start_date", currentDate("yyyy-MM-dd"))
                put("end_date", nextDate("yyyy-MM-dd", sbTarget.progress))

                // In edit mode the map gets id_playlist and goes to update. If update returns
                // non-null the handler returns, so save runs only when not editing or when update
                // returns null.
                updateData?.let {
                    put("id_playlist", it.id_playlist.toString())
                    viewModel.update(this)?.let {  return@setOnClickListener }
                }
                viewModel.save(this)
            }


        }
    }

    /**
     * Rebuilds the list as "1".."maxStartAyah". For a surah with 7 ayahs the entries are "1" to
     * "7".
     */
    private fun setSpBeginAyahAdapterData() {
        val numbers = ArrayList<String>()
        (1..maxStartAyah).map {
            numbers.add(it.toString())
        }
        spBeginAyahAdapter.apply {
            clear()
            addAll(numbers)
            notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the list as "1".."maxEndAyah", in the same way as the begin spinner.
     */
    private fun setSpFinishAyahAdapterData() {
        val numbers = ArrayList<String>()
        (1..maxEndAyah).map {
            numbers.add(it.toString())
        }
        spFinishAyahAdapter.apply {
            clear()
            addAll(numbers)
            notifyDataSetChanged()
        }
    }

    /**
     * Runs on every surah list emission and expects the list to be non-empty. In edit mode it
     * finds the saved surahs by id and falls back to the first entry. In add mode it picks the
     * first entry only the first time, so later emissions keep the user's choice.
     */
    private fun renderList(listSurat: List<Surah>) {
        updateData?.let {
            beginSurah = listSurat.firstOrNull { data -> data.surahID == updateData!!.beginSurah } ?: listSurat[0]
            endSurah = listSurat.firstOrNull { data -> data.surahID == updateData!!.endSurah } ?: listSurat[0]
        } ?: run {
            if (!::beginSurah.isInitialized) {
                beginSurah = listSurat[0]
                endSurah = listSurat[0]
            }
        }

        // initUpdate needs the surahs picked above, and the bounds and adapters are then set again
        // here for both modes.
        initUpdate()

        maxStartAyah = beginSurah.surahTotal
        maxEndAyah = endSurah.surahTotal

        setSpBeginAyahAdapterData()
        setSpFinishAyahAdapterData()

        // Choosing a begin surah also makes it the end surah, then clamps both ayahs. Moving to a
        // 7-ayah surah with start 20 and end 25 gives start 7 and end 7.
        dialogBeginSurah = dialogSurah(this, getString(R.string.text_select_begin_surah), listSurat) { _, surah ->
            beginSurah = surah
            maxStartAyah = beginSurah.surahTotal

            if (startAyah > maxStartAyah) {
                startAyah = maxStartAyah
            }

            etBeginSurah.setText(beginSurah.name)
            endSurah = beginSurah
            maxEndAyah = endSurah.surahTotal

            if (endAyah > maxEndAyah) {
                endAyah = maxEndAyah
            }

            if (endSurah == beginSurah && endAyah < startAyah) {
                endAyah = startAyah
            }

            etFinishSurah.setText(endSurah.name)
            setSpFinishAyahAdapterData()
            setSpBeginAyahAdapterData()
            setContent()
        }

        // An end surah before the begin surah is replaced by the begin surah, with a warning. The
        // end ayah is then clamped to the new bounds.
        dialogFinishSurah = dialogSurah(this, getString(R.string.text_select_end_surah), listSurat) { _, surah ->
            endSurah = surah

            if (endSurah.surahID < beginSurah.surahID) {
                endSurah = beginSurah
                showError(this@AddPlaylistActivity, getString(R.string.msg_surah_do_not_exceed))
            }

            maxEndAyah = endSurah.surahTotal

            if (endAyah > maxEndAyah) {
                endAyah = maxEndAyah
            }

            if (endSurah == beginSurah && endAyah < startAyah) {
                endAyah = startAyah
            }

            etFinishSurah.setText(endSurah.name)
            setSpFinishAyahAdapterData()
            setContent()
        }


        etBeginSurah.setOnClickListener { dialogBeginSurah.show() }
        etFinishSurah.setOnClickListener { dialogFinishSurah.show() }

    }

    /**
     * Hides the progress dialog first, then shows it again only while loading. An empty file list
     * finishes the screen with RESULT_OK, and otherwise the files are passed to the player.
     */
    private fun checkFileName(source: Resource<List<String>>) {
        showProgress(false)
        when (source) {
            is Resource.Loading -> {
                showProgress(true)
            }

            is Resource.Success -> {
                source.data?.let {
                    if (it.isEmpty()) {
                        setResult(RESULT_OK)
                        finish()
                    } else playAudio(it)
                }
            }
            is Resource.DataError -> showError(this, source.error?.message.notNull())
        }
    }

    /**
     * On success a new playlist shows a message, and the screen finishes when that message is
     * dismissed. When the edit came from the ayah screen, the updated playlist is returned as the
     * result instead. A 401 error logs the user out.
     */
    private fun onRequestResult(source: org.welretec.android.data.Resource<Any>) {
        showProgress(false)
        when (source) {
            is org.welretec.android.data.Resource.Loading -> {
                showProgress(true)
            }

            is org.welretec.android.data.Resource.Success -> {
                if (updateData == null) showMessage(getString(R.string.msg_data_successfully_added))
                else {
                    if (intent.getBooleanExtra("extra_from_ayah", false)) {
                        val intent = Intent()
                        intent.putExtra("play_list", updateData)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else if (PLAYER_SERVICE?.playerId == updateData?.id_playlist && isMyServiceRunning(MediaPlayerService::class.java)) {
                        updateData?.let { updatePlaylist(it) }
                    } else showMessage(getString(R.string.msg_data_updated_successfully))
                }
            }

            is org.welretec.android.data.Resource.DataError -> {
                if (source.error?.code == 401) {
                    logout()
                } else showError(this, source.error?.message.notNull())
            }
        }
    }

    /**
     * Any exception from showing or dismissing the dialog is printed and not thrown again.
     */
    private fun showProgress(isVisibility: Boolean) {
        try {
            if (isVisibility) progressDialog.show() else progressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the title from the range and moves both spinners to match. Same surah 1 to 7 gives
     * "name 1 - 7", and different surahs give "name 1 - name2 4". This replaces any title the user
     * typed.
     */
    private fun setContent() {
        val rangeAyah = when {
            beginSurah == endSurah && startAyah == endAyah -> {
                "${beginSurah.name} $startAyah"
            }

            beginSurah == endSurah && startAyah != endAyah -> {
                "${beginSurah.name} $startAyah - $endAyah"
            }

            else -> {
                "${beginSurah.name} $startAyah - ${endSurah.name} $endAyah"
            }
        }

        etTitleSurah.setText(rangeAyah)
        spBeginStartAyah.setSelection(startAyah - 1)
        spFinishEndAyah.setSelection(endAyah - 1)
    }

    private fun observe() {
        observe(viewModel.listSurat, ::renderList)
        observe(viewModel.response, ::onRequestResult)
    }

    private fun showMessage(msg: String) {
        try {
            // The error dialog closes the screen when it is dismissed.
            showError(this@AddPlaylistActivity, msg).setOnDismissListener { finish() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks AyahViewModel for the playlist's audio file names and sends the result to
     * checkFileName.
     */
    private fun updatePlaylist(playlist: Playlist) {
        ayahViewModel.doPlayAudio(playlist)
        observeEvent(ayahViewModel.filenames, ::checkFileName)
    }

    /**
     * Each name is split on "-" into surah id, ayah and count, with ".mp3" and then "x" removed
     * from the count. "2-255-3x.mp3" gives surah 2, ayah 255 and repetition 3. In inhalation mode
     * only names containing "x" become Player entries, but every name goes into file_names.
     */
    private fun playAudio(names: List<String>) {

        val updated = updateData ?: Playlist()

        val fileNameList = arrayListOf<String>()

        names.map {
            fileNameList.add(it)
        }

        val player = ArrayList<Player>()
        val listSurat = updated.getListSurah(this)

        fileNameList.map { fileName ->

            val content = if (updated.mode == "inhalation" && !fileName.contains("x", ignoreCase = true)) "" else fileName

            if (content.isNotEmpty()) {
                val surahId = fileName.split("-").first().toInt()
                // If no surah with this id is found, an empty Surah() supplies the name.
                val surah = listSurat.firstOrNull { it.surahID == surahId } ?: Surah()
                val ayah = fileName.split("-")[1].toInt()
                val repetition = fileName.split("-")[2].removeSuffix(".mp3").removeSuffix("x").toInt()

                player.add(
                    Player(
                        surah.name,
                        ayah.toString(),
                        repetition.toString(),
                        content
                    )
                )

            }
        }

        // The player is sent the updated playlist, all file names, the playlist id and the parsed
        // Player list.
        sendBroadcastPlayerAction("action_play_new", data = bundleOf(
            "play_list" to updated,
            "file_names" to fileNameList,
            "player_id" to updated.id_playlist,
            "extra_list_player" to player
        ))
    }

    /**
     * Read from prefs on every onResume, so a subscription change made elsewhere applies when the
     * screen comes back.
     */
    private var isSubscribe = false
    /**
     * Kept between 1 and 156 by the buttons and the spinner.
     */
    private var repetition = 1
    override fun onResume() {
        super.onResume()
        isSubscribe = prefs.getBoolean("subscription")
    }
}
