package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tormevik.toolwidgets.widgets.NewsStepWidget;
import com.tormevik.toolwidgets.widgets.NewsWidget;

/**
 * Fetches the hot-news list from the backend, stores it, and has both news widgets update.
 */
public final class NewsWidgetUpdater {

    private NewsWidgetUpdater() {
    }

    public static void startNewsWidgetUpdates(Context context) {
        // TODO fetch through the network layer
        updateWidgets(context);
    }

    private static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (Class<?> widget : new Class<?>[]{NewsStepWidget.class, NewsWidget.class}) {
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, widget));
            if (ids.length > 0) {
                context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setClass(context, widget)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        }
    }
}
