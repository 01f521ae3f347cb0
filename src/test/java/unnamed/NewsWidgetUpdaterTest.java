package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.backend.BackendRule.idleUntil;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tormevik.toolwidgets.R;
import com.tormevik.toolwidgets.widgets.NewsStepWidget;
import com.tormevik.toolwidgets.widgets.NewsWidget;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubs.backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NewsWidgetUpdaterTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void refreshBringsTheBackendsNewsIntoTheStoreAndTheWidgets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        // The two widgets belong to different providers, so the step widget's update can be
        // checked for carrying its own id only.
        int step = host.createWidget(NewsStepWidget.class, R.layout.layout_news_step);
        int news = host.createWidget(NewsWidget.class, R.layout.layout_news_widget);

        // Two items come back. The second title is expected in the news widget's second title
        // view.
        backend.answer("/news/hot", "[{\"hotTitle\":\"Rain tomorrow\",\"hotCount\":1200},"
                + "{\"hotTitle\":\"Bridge opens\",\"hotCount\":800}]");
        app.sendBroadcast(new Intent(NewsWidget.Companion.getACTION_REFRESH()).setClass(app, NewsWidget.class));
        // The store fills only once the reply has been taken. The main looper is idled afterwards
        // so that posted widget updates run before the views are read.
        idleUntil(10, () -> NewsStore.getNewsJson() != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(NewsStore.getNewsJson().contains("Rain tomorrow"));
        TextView title2 = host.getViewFor(news).findViewById(R.id.tv_news_title2);
        assertEquals("Bridge opens", title2.getText().toString());
        // Robolectric hands an explicit broadcast to every receiver of its action: check the step
        // widget's update was addressed to it alone
        Intent stepUpdate = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> i.getComponent().getClassName().equals(NewsStepWidget.class.getName()))
                .findFirst().get();
        // Only the step widget's id is expected here, not the news widget's.
        assertArrayEquals(new int[]{step}, stepUpdate.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }
}
