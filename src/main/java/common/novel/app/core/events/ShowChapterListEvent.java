package common.novel.app.core.events;

/**
 * Posted by the book detail content to ask its activity to show the chapter list.
 */
public class ShowChapterListEvent {
}
