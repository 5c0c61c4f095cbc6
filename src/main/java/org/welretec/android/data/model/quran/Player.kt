package org.welretec.android.data.model.quran

import android.os.Parcel
import android.os.Parcelable

/**
 * One audio file of a playlist: surah name, ayah number, repetition part and the file name
 * inside the audio folder.
 */
data class Player(
    val surah: String = "",
    val ayah: String = "",
    val repetition: String = "",
    val file: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(surah)
        parcel.writeString(ayah)
        parcel.writeString(repetition)
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            return Player(parcel)
        }

        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }
}
