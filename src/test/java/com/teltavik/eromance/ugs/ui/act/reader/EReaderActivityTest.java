package com.teltavik.eromance.ugs.ui.act.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltavik.eromance.ugs.testing.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import bookserver.BookServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EReaderActivityTest extends ServerTest {
    private ActivityController<EReaderActivity> controller;
    private EReaderActivity reader;

    @Before
    public void reset() {
        server.readers.clear();
        server.reports.clear();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private EReaderActivity open(String bookId, int chapter) {
        Application app = RuntimeEnvironment.getApplication();
        BookServer.Book b = server.book(bookId);
        EReaderActivity.gotoActivity(app, b.id, b.name, b.author, b.cover(), chapter, "Test");
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(EReaderActivity.class, intent).setup();
        reader = controller.get();
        idleUntil(() -> !reader.chapters.isEmpty() && !reader.chapterLoading);
        return reader;
    }

    private String page(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) reader.pageView.readRecyclerView.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void explore() {
        open("b1", 0);
        PageView p = reader.pageView;
        System.out.println("rv h=" + p.readRecyclerView.getHeight() + " w=" + p.readRecyclerView.getWidth() + " pages=" + p.pages.size()
                + " title=" + p.titleTv.getText() + " pos=" + p.curPagePositionTv.getText() + p.allPagePositionTv.getText());
        System.out.println("page0=" + page(0));
        System.out.println("chapter text=" + server.book("b1").chapters.get(0).text);
    }
}
