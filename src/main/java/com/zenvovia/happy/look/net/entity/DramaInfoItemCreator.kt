/*
 * Rebuilds a DramaInfoItem from a Parcel by reading values in exactly the order
 * DramaInfoItem.writeToParcel wrote them; any mismatch shifts every later field.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable

class DramaInfoItemCreator : Parcelable.Creator<DramaInfoItem> {
    /**
     * Arguments evaluate left to right, so each read takes the next value. With 2 sub-tags, for
     * example, the first MutableList reads the count 2 and calls SubTag.CREATOR twice before the
     * sublist count is read.
     */
    override fun createFromParcel(parcel: Parcel): DramaInfoItem {
        // Each !! throws a NullPointerException if the parcel holds a null string or list at that
        // position.
        return DramaInfoItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,

            MutableList(parcel.readInt()) { SubTag.CREATOR.createFromParcel(parcel) },

            MutableList(parcel.readInt()) { SubListItem.CREATOR.createFromParcel(parcel) },

            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt() != 0

        )
    }

    /**
     * Parcel calls this when reading arrays of this type and then fills the empty slots.
     */
    override fun newArray(size: Int): Array<DramaInfoItem?> {
        return arrayOfNulls(size)
    }
}
