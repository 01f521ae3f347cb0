package com.renrilin.stepaward.module.redpacket_rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.backend.BackendRule.idleUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepaward.R;
import com.xm.ark.coin.controller.CoinController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ShowAwardDialogActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsTheAwardABannerAndTheUsersCoinsAndCollectOrCloseEndsIt() throws Exception {
        // Registered once before the loop; both passes get the same reply.
        backend.answer("/" + CoinController.USER_INFO_PATH, "{\"userCoin\":{\"coin\":12345}}");
        for (int button : new int[]{R.id.ll_coin_award_dialog_get_coin_btn, R.id.iv_coin_award_dialog_close}) {
            // both injected fields are read under the hidden key "": the JSON string (the boolean stays false)
            Application app = RuntimeEnvironment.getApplication();
            // The JSON carries the reward, the button text and the flowAd name, which the banner
            // gets as its tag.
            ARouter.getInstance().build("/rain/Dialog/CoinAwardDialog")
                    .withString("", "{\"reward\":\"300\",\"btnContent\":\"Take it\",\"flowAd\":\"rain-banner\"}")
                    .navigation(app);
            Intent started = shadowOf(app).getNextStartedActivity();
            Activity dialog = Robolectric.buildActivity(ShowAwardDialogActivity.class, started).setup().get();

            // The title is three views (left text, reward, right text), joined with spaces to
            // compare in one string.
            assertEquals("恭喜获得 300 金币", text(dialog, R.id.tv_coin_award_dialog_title_left) + " "
                    + text(dialog, R.id.tv_coin_award_dialog_title) + " " + text(dialog, R.id.tv_coin_award_dialog_title_right));
            assertEquals("Take it", text(dialog, R.id.tv_coin_award_dialog_get_coin_btn));
            ViewGroup ad = dialog.findViewById(R.id.fl_coin_award_ad_layout);
            assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());
            assertEquals("rain-banner", ad.getChildAt(0).getTag());

            // The user's coins come from the backend; their text is formatted with hidden strings
            // (ShowAwardDialogActivity:118-119), so the tip gets the empty HTML text once the reply came.
            TextView tip = dialog.findViewById(R.id.tv_coin_award_dialog_content_tip);
            // The reply is delivered on the main looper from a network thread, so this polls for
            // up to about 10 s.
            assertTrue(idleUntil(10, () -> tip.getText() instanceof Spanned));
            // the start's push registration may reach the backend too
            assertTrue(backend.received().toString().contains("POST /" + CoinController.USER_INFO_PATH + " "));

            dialog.findViewById(button).performClick();
            assertTrue(dialog.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
            // Cleared so the second pass checks its own request, not the first pass's.
            backend.received().clear();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
