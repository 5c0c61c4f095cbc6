/*
 * Holds a juz: its id, its name and the surah and ayah where it starts and ends. Gson loads it,
 * and it is passed around as a Parcelable.
 */
package org.welretec.android.data.model.quran

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Juz(
    @SerializedName("juzID")
    var juzID: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("startSurah")
    var startSurah: Int = 0,
    @SerializedName("startAyah")
    var startAyah: Int = 0,
    @SerializedName("endSurah")
    var endSurah: Int = 0,
    @SerializedName("endAyah")
    var endAyah: Int = 0
) : Parcelable {
    /**
     * Must read the sequence writeToParcel writes: an int, a string, then four ints. The four ints
     * share a type, so swapping two of them on either side would pass silently and mix up start
     * and end.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(juzID)
        parcel.writeString(name)
        parcel.writeInt(startSurah)
        parcel.writeInt(startAyah)
        parcel.writeInt(endSurah)
        parcel.writeInt(endAyah)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Juz> {
        override fun createFromParcel(parcel: Parcel): Juz {
            return Juz(parcel)
        }

        override fun newArray(size: Int): Array<Juz?> {
            return arrayOfNulls(size)
        }
    }
}
