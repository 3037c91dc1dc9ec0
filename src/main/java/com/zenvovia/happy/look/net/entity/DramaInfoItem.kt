/*
 * Holds one drama or episode record, mapped from JSON keys through Gson's SerializedName, along
 * with local watch state, and flattens it into an Android Parcel. writeToParcel writes every
 * property in a fixed order, and DramaInfoItemCreator reads them back in that same order through
 * the positional constructor, so the two must always change together. The nested SubTag and
 * SubListItem lists are written as a count followed by each element's own parcel data.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property here is also written to the parcel. Adding one means adding a write in
 * writeToParcel and a matching read at the same argument position in DramaInfoItemCreator.
 */
data class DramaInfoItem(
    @SerializedName("drama_id") var drama_id: String = "",
    @SerializedName("drama_title") var drama_title: String = "",
    @SerializedName("drama_intid") var drama_intid: Int = 0,
    @SerializedName("description") var description: String = "",
    @SerializedName("chapters") var chapters: Int = 0,
    @SerializedName("is_completed") var is_completed: Int = 0,
    @SerializedName("drama_cover") var drama_cover: String = "",
    @SerializedName("chapter_id") var chapter_id: String = "",
    @SerializedName("chapter_name") var chapter_name: String = "",
    @SerializedName("chapter_index") var chapter_index: Int = 0,
    @SerializedName("play_url") var play_url: String = "",
    @SerializedName("first_frame") var first_frame: String = "",
    @SerializedName("likes") var likes: Int = 0,
    @SerializedName("place_name") var place_name: String = "",
    @SerializedName("tags") var tags: List<String> = listOf(),

    @SerializedName("sub_tags") val sub_tags: MutableList<SubTag> = mutableListOf(),
    @SerializedName("sublist") var sublist: List<SubListItem> = listOf(),

    var watchedIndex: Int = -1,

    var watchedProgress: Float = 0f,

    var isCollect: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeString(drama_id)
       dest.writeString(drama_title)
       dest.writeInt(drama_intid)
       dest.writeString(description)
       dest.writeInt(chapters)
       dest.writeInt(is_completed)
       dest.writeString(drama_cover)
       dest.writeString(chapter_id)
       dest.writeString(chapter_name)
       dest.writeInt(chapter_index)
       dest.writeString(play_url)
       dest.writeString(first_frame)
       dest.writeInt(likes)
       dest.writeString(place_name)
       // writeStringList stores the size and then each string. The creator reads it back with
       // createStringArrayList.
       dest.writeStringList(tags)
       // The count comes first so the creator knows how many SubTag records to read. Elements
       // carry no separator, so SubTag's own read must consume exactly what its writeToParcel
       // writes.
       dest.writeInt(sub_tags.size)
       sub_tags.forEach { it.writeToParcel(dest, flags) }
       dest.writeInt(sublist.size)
       sublist.forEach { it.writeToParcel(dest, flags) }
       dest.writeInt(watchedIndex)
       dest.writeFloat(watchedProgress)
       // The Boolean is stored as the int 1 or 0, and any nonzero value reads back as true.
       dest.writeInt(if (isCollect) 1 else 0)
    }
    /**
     * Returns 0 because no file descriptors are placed in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaInfoItem> = DramaInfoItemCreator()
    }
}
