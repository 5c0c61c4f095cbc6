/**
 * Views of activity_dashboard, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_dashboard

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import me.ibrahimsn.lib.SmoothBottomBar
import org.welretec.android.R

val Activity.bottomBar: SmoothBottomBar get() = findViewById(R.id.bottomBar)
val Activity.bottomMediaPlayer: View get() = findViewById(R.id.bottomMediaPlayer)
val Activity.btnAddPlaylist: ImageButton get() = findViewById(R.id.btnAddPlaylist)
// The plugin cached the first lookup, made in onCreate before any tab row exists; surah and
// playlist rows also hold a btnPlay, so the player's own button is looked up inside the player.
val Activity.btnPlay: ImageButton get() = findViewById<View>(R.id.mediaPlayer).findViewById(R.id.btnPlay)
val Activity.btnVideo: ImageButton get() = findViewById(R.id.btnVideo)
val Activity.cvPhotoProfile: CircleImageView get() = findViewById(R.id.cvPhotoProfile)
val Activity.ivDisc: ImageView get() = findViewById(R.id.ivDisc)
val Activity.mediaPlayer: RelativeLayout get() = findViewById(R.id.mediaPlayer)
val Activity.tvTitleSurah: TextView get() = findViewById(R.id.tvTitleSurah)
val Activity.tvTitleSurahId: TextView get() = findViewById(R.id.tvTitleSurahId)
