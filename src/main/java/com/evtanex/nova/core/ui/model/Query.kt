package com.evtanex.nova.core.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A video listing query in a form that fits into a Bundle: screens hand it over as the "q"
 * extra or saved-state value. It carries the fields of domain.VideoQuery (see mapping.toQuery).
 */
data class Query(
    val page: Int = 1,
    val pageSize: Int = 20,
    val id: String? = null,
    val type: Int? = null,
    val tags: List<String>? = null,
    val actors: List<String>? = null,
    val keyword: String? = null,
    val orderBy: String? = null,
    val shouldUpdateState: Boolean = false,
    val producers: List<String>? = null,
    val watchHistory: Boolean = false,
    val likeHistory: Boolean = false,
    val favoriteHistory: Boolean = false,
    val buyHistory: Boolean = false,
    val paymentType: String? = null,
    val regions: List<String>? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(page)
        dest.writeInt(pageSize)
        dest.writeString(id)
        dest.writeValue(type)
        dest.writeStringList(tags)
        dest.writeStringList(actors)
        dest.writeString(keyword)
        dest.writeString(orderBy)
        dest.writeBooleanArray(
            booleanArrayOf(shouldUpdateState, watchHistory, likeHistory, favoriteHistory, buyHistory)
        )
        dest.writeStringList(producers)
        dest.writeString(paymentType)
        dest.writeStringList(regions)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Query> {
            override fun createFromParcel(source: Parcel): Query {
                val page = source.readInt()
                val pageSize = source.readInt()
                val id = source.readString()
                val type = source.readValue(Int::class.java.classLoader) as Int?
                val tags = source.createStringArrayList()
                val actors = source.createStringArrayList()
                val keyword = source.readString()
                val orderBy = source.readString()
                val flags = BooleanArray(5).also { source.readBooleanArray(it) }
                return Query(
                    page = page,
                    pageSize = pageSize,
                    id = id,
                    type = type,
                    tags = tags,
                    actors = actors,
                    keyword = keyword,
                    orderBy = orderBy,
                    shouldUpdateState = flags[0],
                    producers = source.createStringArrayList(),
                    watchHistory = flags[1],
                    likeHistory = flags[2],
                    favoriteHistory = flags[3],
                    buyHistory = flags[4],
                    paymentType = source.readString(),
                    regions = source.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<Query?> = arrayOfNulls(size)
        }
    }
}
