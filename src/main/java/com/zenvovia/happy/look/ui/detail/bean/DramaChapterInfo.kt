/*
 * DramaChapterInfo holds one drama episode as parsed from JSON, using the Gson SerializedName
 * keys, and is also passed between Android components as a Parcelable. writeToParcel writes every
 * field in constructor order, and each list as a count followed by its elements.
 * CREATOR.createFromParcel reads them back in that same order and passes the values positionally
 * to the constructor, so both methods must change together.
 */
package com.zenvovia.happy.look.ui.detail.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import com.google.gson.annotations.SerializedName

/**
 * JSON keys "coin" and "bonus" land in myAmount and myAwardAmount. Every parameter has a default,
 * so Kotlin also emits a no-argument constructor, and a missing JSON key keeps its default, such
 * as online = 1.
 */
data class DramaChapterInfo(
    @SerializedName("drama_id")
    var drama_id: String = "",           // 短剧ID

    @SerializedName("drama_title")
    var drama_title: String = "",        // 短剧标题

    @SerializedName("drama_cover")
    var drama_cover: String = "",        // 短剧封面

    @SerializedName("first_frame")
    var first_frame: String = "",

    @SerializedName("chapters")
    var chapters: Int = 0,               // 总章节数

    @SerializedName("chapter_id")
    var chapter_id: String = "",         // 当前章节ID

    @SerializedName("chapter_name")
    var chapter_name: String = "",       // 当前章节名称

    @SerializedName("chapter_index")
    var chapter_index: Int = 0,

    @SerializedName("prev_chapter_id")
    var prev_chapter_id: String = "",

    @SerializedName("next_chapter_id")
    var next_chapter_id: String = "",

    @SerializedName("is_completed")
    var is_completed: Int = 0,

    @SerializedName("price")
    var price: Int = 0,                  // 本集价格

    @SerializedName("sublist")
    var sublist: List<SubListItem> = emptyList(),

    @SerializedName("coin")
    var myAmount: Int = 0,              // 用户当前账户余额

    @SerializedName("bonus")
    var myAwardAmount: Int = 0,           // 用户当前账户赠送余额

    @SerializedName("play_url")
    var play_url: String = "",

    @SerializedName("online")
    var online: Int = 1,

    @SerializedName("drama_sub_tags")
    val drama_sub_tags: List<SubTag> = emptyList(),
    @SerializedName("chapter_duration")
    val chapter_duration:Int = 0,
    @SerializedName("drama_description")
    val drama_description: String = "",
    @SerializedName("drama_intid")
    val drama_intid:Int = 0
) : Parcelable {

    // The write order here is the read order in createFromParcel. Adding or moving a field in only
    // one of the two would shift every later read onto the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drama_id)
        parcel.writeString(drama_title)
        parcel.writeString(drama_cover)
        parcel.writeString(first_frame)
        parcel.writeInt(chapters)
        parcel.writeString(chapter_id)
        parcel.writeString(chapter_name)
        parcel.writeInt(chapter_index)
        parcel.writeString(prev_chapter_id)
        parcel.writeString(next_chapter_id)
        parcel.writeInt(is_completed)
        parcel.writeInt(price)
        // Writing the size first tells the reader how many elements follow; a list of three items
        // writes 3, then three item payloads from each item's own writeToParcel.
        parcel.writeInt(sublist.size)
        sublist.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(myAmount)
        parcel.writeInt(myAwardAmount)
        parcel.writeString(play_url)
        parcel.writeInt(online)
        parcel.writeInt(drama_sub_tags.size)
        drama_sub_tags.forEach { it.writeToParcel(parcel, flags) }

        // These three fields come after the tag list, so they are read back last.
        parcel.writeInt(chapter_duration)
        parcel.writeString(drama_description)
        parcel.writeInt(drama_intid)
    }

    // Returning 0 flags no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR, which compiles to the static CREATOR field that Android
    // looks up to rebuild this class.
    companion object CREATOR : Parcelable.Creator<DramaChapterInfo> {
        override fun createFromParcel(parcel: Parcel): DramaChapterInfo {
            // The !! on each readString throws if a null string is read. The writer only writes
            // non-null String properties, so this holds for parcels written by writeToParcel.
            return DramaChapterInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<SubListItem>().apply {
                    // This reads the count written just before the list; a count of 0 leaves the
                    // list empty.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(SubListItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                mutableListOf<SubTag>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(SubTag.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Android uses this to allocate typed arrays when it unparcels arrays of this class.
         */
        override fun newArray(size: Int): Array<DramaChapterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
