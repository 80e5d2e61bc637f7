/*
 * Writes a Query into a Parcel and rebuilds it. writeToParcel writes the ten fields in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order, so adding, removing or
 * moving a field means changing both together. Nullable values go through writeValue/readValue or
 * writeString/readString, which keep null. Only pageNo and pageSize use writeInt.
 */
package com.evtanex.nova.core.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A content query handed between screens: [type] ("video", "comic" or "novel") names what it
 * lists, the rest filter, sort and page it.
 */
data class Query(
    val type: String? = null,
    val inlineTexts: List<String>? = null,
    val regionIds: List<String>? = null,
    val categoryIds: List<String>? = null,
    val tagIds: List<String>? = null,
    val paymentType: Int? = null,
    val sortBy: String? = null,
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    /** The producers a video listing is limited to. */
    val producerIds: List<String>? = null,
) : Parcelable {

    /**
     * 0 means no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeValue(inlineTexts)
        dest.writeValue(regionIds)
        dest.writeValue(categoryIds)
        dest.writeValue(tagIds)
        // paymentType is Int?, so it uses writeValue: writeInt could not carry null.
        dest.writeValue(paymentType)
        dest.writeString(sortBy)
        dest.writeInt(pageNo)
        dest.writeInt(pageSize)
        dest.writeValue(producerIds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Query> {
            // readValue returns Any?, and list element types are not checked at run time, so these
            // casts are unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): Query {
                val loader = Query::class.java.classLoader
                return Query(
                    type = source.readString(),
                    inlineTexts = source.readValue(loader) as List<String>?,
                    regionIds = source.readValue(loader) as List<String>?,
                    categoryIds = source.readValue(loader) as List<String>?,
                    tagIds = source.readValue(loader) as List<String>?,
                    paymentType = source.readValue(loader) as Int?,
                    sortBy = source.readString(),
                    pageNo = source.readInt(),
                    pageSize = source.readInt(),
                    producerIds = source.readValue(loader) as List<String>?,
                )
            }

            override fun newArray(size: Int): Array<Query?> = arrayOfNulls(size)
        }
    }
}
