package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.utils.Prefs;
import com.tormevik.toolwidgets.R;
import com.tormevik.toolwidgets.widgets.NewsStepWidget;
import com.tormevik.toolwidgets.widgets.NewsWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsWidgetUpdaterTest {

    @Test
    public void refreshBringsTheBackendsNewsIntoTheStoreAndTheWidgets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        int step = host.createWidget(NewsStepWidget.class, R.layout.layout_news_step);
        int news = host.createWidget(NewsWidget.class, R.layout.layout_news_widget);

        BackendServer backend = BackendServer.start(null, 0);
        try {
            Prefs.putString(UrlBuilder.SERVER_URL, backend.url());
            backend.answer("/news/hot", "[{\"hotTitle\":\"Rain tomorrow\",\"hotCount\":1200},"
                    + "{\"hotTitle\":\"Bridge opens\",\"hotCount\":800}]");
            app.sendBroadcast(new Intent(NewsWidget.Companion.getACTION_REFRESH()).setClass(app, NewsWidget.class));
            for (int i = 0; i < 500 && NewsStore.getNewsJson() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            backend.stop();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(NewsStore.getNewsJson().contains("Rain tomorrow"));
        TextView title2 = host.getViewFor(news).findViewById(R.id.tv_news_title2);
        assertEquals("Bridge opens", title2.getText().toString());
        // Robolectric hands an explicit broadcast to every receiver of its action: check the step
        // widget's update was addressed to it alone
        Intent stepUpdate = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> i.getComponent().getClassName().equals(NewsStepWidget.class.getName()))
                .findFirst().get();
        assertArrayEquals(new int[]{step}, stepUpdate.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }
}
