package com.tormevik.toolwidgets.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renrilin.stepaward.module.main.MainActivity;
import com.tormevik.toolwidgets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.NewsStore;

@RunWith(RobolectricTestRunner.class)
public class NewsWidgetTest {

    @Test
    public void showsTheStepsWithoutNewsAndTwoNewsItemsWithThem() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));

        int bare = host.createWidget(NewsWidget.class, R.layout.layout_news_widget);
        assertEquals("0", text(host.getViewFor(bare), R.id.tv_step));

        // The first count is a JSON number and the second a string.
        NewsStore.saveNewsJson("[{\"hotTitle\":\"Rain tomorrow\",\"hotCount\":1200},"
                + "{\"hotTitle\":\"Bridge opens\",\"hotCount\":\"800\"}]");
        int id = host.createWidget(NewsWidget.class, R.layout.layout_news_widget);
        View view = host.getViewFor(id);
        assertEquals("Rain tomorrow", text(view, R.id.tv_news_title1));
        assertEquals("Bridge opens", text(view, R.id.tv_news_title2));
        // The number 1200 is shown as "1200".
        assertEquals("1200", text(view, R.id.tv_news_content1));

        // the second item opens the home page with its own index
        view.findViewById(R.id.rl_content2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Index 1 is the second item; the default -1 makes a missing extra fail.
        assertEquals(1, opened.getIntExtra(NewsWidget.Companion.getEXTRA_INDEX(), -1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
