package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.telravik.tool.network.NetRequest;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.Logger;
import com.tormevik.toolwidgets.data.BaiduInfoDataNew;
import com.tormevik.toolwidgets.widgets.NewsStepWidget;
import com.tormevik.toolwidgets.widgets.NewsWidget;

import java.util.List;

/**
 * Fetches the hot-news list from the backend, keeps it in {@link NewsStore} and has both news
 * widgets update with it.
 */
public final class NewsWidgetUpdater {

    /**
     * Appended to the base URL as it is, so the base must end with "/".
     */
    static final String NEWS_PATH = "news/hot";

    private NewsWidgetUpdater() {
    }

    public static void startNewsWidgetUpdates(Context context) {
        // The callback can outlive the caller, so it holds the application context rather than an
        // Activity.
        Context app = context.getApplicationContext();
        NetRequest.create(UrlBuilder.buildUrl(NEWS_PATH)).execute(new IResponse<List<BaiduInfoDataNew>>() {
            @Override
            public void onSuccess(List<BaiduInfoDataNew> news) {
                // Stored before the widgets are told, so their update reads the new list from
                // NewsStore.
                NewsStore.saveNewsJson(JSON.toJSONString(news));
                updateWidgets(app);
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the stored list is kept, and the widgets go on showing the old news.
                Logger.log("news", "news update failed: " + code + " " + msg);
            }
        });
    }

    private static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (Class<?> widget : new Class<?>[]{NewsStepWidget.class, NewsWidget.class}) {
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, widget));
            // A widget kind with no instance on the home screen gets no broadcast.
            if (ids.length > 0) {
                // setClass sends the update only to this provider, with the ids of all its
                // instances.
                context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setClass(context, widget)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        }
    }
}
