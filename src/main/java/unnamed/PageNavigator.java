package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.ark.adcore.core.AdCoreSettings;

/**
 * Opens a page by its address: a web URL (http/https) through the ad SDK, anything else as an
 * ARouter path.
 */
public class PageNavigator {

    public static void openPage(Context context, String page) {
        if (page.startsWith("http://") || page.startsWith("https://")) {
            AdCoreSettings.handleUrl(context, page);
        } else {
            ARouter.getInstance().build(page).navigation(context);
        }
    }
}
