/*
 * Holds one surah's record as Gson maps it from JSON through the @SerializedName keys, and
 * flattens it into an Android Parcel so it can be passed between components. writeToParcel and the
 * Parcel constructor must keep the same field order: an int, four strings, then an int.
 */
package org.welretec.android.data.model.quran

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Surah(
    @SerializedName("surahID")
    var surahID: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("arabic")
    var arabic: String = "",
    @SerializedName("nameId")
    var nameId: String = "",
    @SerializedName("location")
    var location: String = "",
    @SerializedName("surahTotal")
    var surahTotal: Int = 0
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; each !! throws if a string
     * slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(surahID)
        parcel.writeString(name)
        parcel.writeString(arabic)
        parcel.writeString(nameId)
        parcel.writeString(location)
        parcel.writeInt(surahTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this Creator through the static CREATOR field when it rebuilds Surah instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Surah> {
        override fun createFromParcel(parcel: Parcel): Surah {
            return Surah(parcel)
        }

        override fun newArray(size: Int): Array<Surah?> {
            return arrayOfNulls(size)
        }
    }
}
