/*
 * A recommended book that can travel in a Parcel: id, name, author and cover. The Parcel
 * constructor reads these four strings in the same order writeToParcel writes them, so both
 * methods must change together. BookDetailEntity rebuilds its recommendation list through CREATOR.
 */
package com.teltavik.eromance.ugs.utils.core.data.entitys;

import android.os.Parcel;
import android.os.Parcelable;

/** A book recommended on a book's detail. */
public class RecommendationEntity implements Parcelable {
    public String id;
    public String name;
    public String author;
    public String cover;

    public RecommendationEntity() {
    }

    /**
     * The read order must match writeToParcel, or fields swap; for example, reading author before
     * name would put each value in the other field.
     */
    protected RecommendationEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        author = in.readString();
        cover = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(cover);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by BookDetailEntity's createTypedArrayList to rebuild each element of the list.
     */
    public static final Creator<RecommendationEntity> CREATOR = new Creator<RecommendationEntity>() {
        @Override
        public RecommendationEntity createFromParcel(Parcel in) {
            return new RecommendationEntity(in);
        }

        @Override
        public RecommendationEntity[] newArray(int size) {
            return new RecommendationEntity[size];
        }
    };
}
