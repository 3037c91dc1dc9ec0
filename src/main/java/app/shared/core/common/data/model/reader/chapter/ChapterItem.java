package app.shared.core.common.data.model.reader.chapter;

/** One chapter of a book's chapter list; locked: its text is withheld from this (non-VIP) reader. */
public class ChapterItem {
    public String id;
    public String title;
    /**
     * A locked chapter shows under the lock view, with only its title.
     */
    public boolean locked;
}
