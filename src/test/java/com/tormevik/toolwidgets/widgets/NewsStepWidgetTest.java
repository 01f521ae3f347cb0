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
public class NewsStepWidgetTest {

    @Test
    public void showsTheStepsWithoutNewsAndTheNewsTitleWithIt() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));

        // Created before any news is saved, so it shows the step count "0".
        int bare = host.createWidget(NewsStepWidget.class, R.layout.layout_news_step);
        assertEquals("0", text(host.getViewFor(bare), R.id.tv_step));

        // Only widgets created after this save are checked for the news.
        NewsStore.saveNewsJson("[{\"hotTitle\":\"Rain tomorrow\",\"hotCount\":\"1200\"}]");
        int id = host.createWidget(NewsStepWidget.class, R.layout.layout_news_step);
        View view = host.getViewFor(id);
        assertEquals("Rain tomorrow", text(view, R.id.tv_news_title));

        view.findViewById(R.id.ll_news).performClick();
        // Idled so the start triggered by the click is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
