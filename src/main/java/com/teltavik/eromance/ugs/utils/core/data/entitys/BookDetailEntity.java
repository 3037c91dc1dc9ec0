/*
 * A book's detail that can travel in a Parcel, including its recommended books. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: five strings, two
 * ints, the tag list, two more strings, then the recommendation list. Any field added or moved
 * must change both methods in the same position, or every later field reads the wrong bytes. The
 * recommendation list is written and read through RecommendationEntity's own writeToParcel and
 * CREATOR. CREATOR is the static entry point Android uses to rebuild an instance.
 */
package com.teltavik.eromance.ugs.utils.core.data.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A book's detail. finished is 1 for a completed book; recommendation holds other books (the
 * detail shows 6 at most). Parcelable: the detail screen passes it to its fragment under "extra_data".
 */
public class BookDetailEntity implements Parcelable {
    public String id;
    public String name;
    public String author;
    public String cover;
    public String description;
    public int chapter_count;
    public int finished;
    public List<String> tags;
    public String first_chapter_id;
    public String first_chapter_title;
    public List<RecommendationEntity> recommendation;

    public BookDetailEntity() {
    }

    protected BookDetailEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        author = in.readString();
        cover = in.readString();
        description = in.readString();
        chapter_count = in.readInt();
        finished = in.readInt();
        // Pairs with writeStringList below; a null tag list is written as a -1 length and comes
        // back as null.
        tags = in.createStringArrayList();
        first_chapter_id = in.readString();
        first_chapter_title = in.readString();
        // Each element is rebuilt by RecommendationEntity.CREATOR, so this depends on that class
        // reading its fields in its own write order.
        recommendation = in.createTypedArrayList(RecommendationEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(cover);
        dest.writeString(description);
        dest.writeInt(chapter_count);
        dest.writeInt(finished);
        // Must stay in the same position as createStringArrayList in the Parcel constructor.
        dest.writeStringList(tags);
        dest.writeString(first_chapter_id);
        dest.writeString(first_chapter_title);
        // Writes each element with its own writeToParcel; a null list comes back as null.
        dest.writeTypedList(recommendation);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires a public static CREATOR field; createFromParcel hands off to the Parcel
     * constructor.
     */
    public static final Creator<BookDetailEntity> CREATOR = new Creator<BookDetailEntity>() {
        @Override
        public BookDetailEntity createFromParcel(Parcel in) {
            return new BookDetailEntity(in);
        }

        @Override
        public BookDetailEntity[] newArray(int size) {
            return new BookDetailEntity[size];
        }
    };
}
