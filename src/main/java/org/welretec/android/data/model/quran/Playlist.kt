/*
 * Holds one playlist record, mapped from JSON by the Gson field names, and passes it between
 * Android components as a Parcelable. writeToParcel writes the sixteen values in a fixed order,
 * and the secondary constructor reads them back in that same order. CREATOR sends unparcelling to
 * that constructor, so adding, removing or reordering a field means changing both sequences
 * together.
 */
package org.welretec.android.data.model.quran

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Playlist (
    @SerializedName(value = "id_playlist")
    var id_playlist: Int = 0,

    @SerializedName(value = "id_user")
    var id_user: Int = 0,

    @SerializedName(value = "title")
    var title: String = "",

    @SerializedName(value = "begin_surah")
    var beginSurah: Int = 0,

    @SerializedName(value = "end_surah")
    var endSurah: Int = 0,

    @SerializedName(value = "begin_ayah")
    var beginAyah: Int = 0,

    @SerializedName(value = "end_ayah")
    var endAyah: Int = 0,

    @SerializedName(value = "repetition")
    var repetition: Int = 0,

    @SerializedName(value = "target_day")
    var targetDay: Int = 0,

    @SerializedName(value = "mode")
    var mode: String = "",

    @SerializedName(value = "note")
    var note: String? = null,

    @SerializedName(value = "start_date")
    var startDate: String = "",

    @SerializedName(value = "end_date")
    var endDate: String = "",

    @SerializedName(value = "createdAt")
    var createdAt: String = "",

    @SerializedName(value = "updatedAt")
    var updatedAt: String = "",

    var isSelected: Boolean = false

) : Parcelable {

    /**
     * Reads values positionally to match writeToParcel. The !! on title, mode and the four date
     * strings throws if a null was written for any of them, while note may come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id_playlist)
        parcel.writeInt(id_user)
        parcel.writeString(title)
        parcel.writeInt(beginSurah)
        parcel.writeInt(endSurah)
        parcel.writeInt(beginAyah)
        parcel.writeInt(endAyah)
        parcel.writeInt(repetition)
        parcel.writeInt(targetDay)
        parcel.writeString(mode)
        parcel.writeString(note)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // The flag is stored as an int: true writes 1, which the constructor reads back as 1 != 0,
        // giving true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val MODE_INHALATION = "inhalation"
        const val MODE_SPLIT = "split"

        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = object : Parcelable.Creator<Playlist> {
            override fun createFromParcel(parcel: Parcel): Playlist {
                return Playlist(parcel)
            }

            // Returns an array of the requested size with every slot null, ready for the framework
            // to fill.
            override fun newArray(size: Int): Array<Playlist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
