/*
 * Bundles the juz, surah and ayah lists into one Parcelable. writeToParcel writes each list as a
 * count followed by its elements, in the order juz, surah, ayah. The companion CREATOR reads them
 * back in that same order, calling each element type's createFromParcel once per counted item.
 */
package org.welretec.android.data.model.quran

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Quran (
    @SerializedName("juz")
    val juz : List<Juz> = ArrayList(),

    @SerializedName("surah")
    val surah : List<Surah> = ArrayList(),

    @SerializedName("ayah")
    val ayah : List<Ayah> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many elements to read. For example, two juz
        // write 2 and then two juz records, before the surah count begins.
        parcel.writeInt(juz.size)
        juz.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(surah.size)
        surah.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(ayah.size)
        ayah.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, it compiles to the static CREATOR field that
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<Quran> {
        override fun createFromParcel(parcel: Parcel): Quran {
            val sizeJuz = parcel.readInt()
            // The ArrayList is presized to the count just read. Reading must follow the write
            // order exactly, or later counts would be taken from element data.
            val juz = ArrayList<Juz>(sizeJuz).apply {
                repeat(sizeJuz) {
                    add(Juz.createFromParcel(parcel))
                }
            }
            val sizeSurah = parcel.readInt()
            val surah = ArrayList<Surah>(sizeSurah).apply {
                repeat(sizeSurah) {
                    add(Surah.createFromParcel(parcel))
                }
            }
            val sizeAyah = parcel.readInt()
            val ayah = ArrayList<Ayah>(sizeAyah).apply {
                repeat(sizeAyah) {
                    add(Ayah.createFromParcel(parcel))
                }
            }
            return Quran(
                juz, surah, ayah
            )
        }

        override fun newArray(size: Int): Array<Quran?> = arrayOfNulls(size)
    }
}
