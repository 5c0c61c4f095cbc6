/*
 * Holds one ayah: its own id, its surah id and three text fields. Gson fills it from JSON, and it
 * travels between components as a Parcelable.
 */
package org.welretec.android.data.model.quran

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Ayah(
    @SerializedName("ayahID")
    var ayahID: Int = 0,
    @SerializedName("surahID")
    var surahID: Int = 0,
    @SerializedName("ayahTextAr")
    var ayahTextAr: String = "",
    @SerializedName("ayahTextId")
    var ayahTextId: String = "",
    @SerializedName("ayahTextEn")
    var ayahTextEn: String = ""
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, then three strings.
     * The !! holds because writeToParcel only writes the non-null text fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ayahID)
        parcel.writeInt(surahID)
        parcel.writeString(ayahTextAr)
        parcel.writeString(ayahTextId)
        parcel.writeString(ayahTextEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ayah> {
        override fun createFromParcel(parcel: Parcel): Ayah {
            return Ayah(parcel)
        }

        override fun newArray(size: Int): Array<Ayah?> {
            return arrayOfNulls(size)
        }
    }
}
