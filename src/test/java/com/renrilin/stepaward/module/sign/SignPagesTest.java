package com.renrilin.stepaward.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.backend.BackendRule.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepaward.R;
import com.renrilin.stepaward.module.dialog.signAward.SignAwardDialogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SignPagesTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void signPageShowsTheDataSwitchesTheReminderShowsAdsAndGoesBack() throws Exception {
        // Three days signed and the reminder on, so the bell should switch to its open image.
        backend.answer("/sign/info", "{\"signCount\":3,\"receiveCoupon\":false,\"signReminderStatus\":true}");
        // An empty reply is enough for the toggle to switch the image.
        backend.answer("/sign/reminder", "{}");
        // Not made visible: the 7-day row it would then build stops at Color.parseColor("") (SignActivity:161).
        ActivityController<SignActivity> controller =
                Robolectric.buildActivity(SignActivity.class, route("/main/SignPage", "home")).create().start().resume();
        // The controller is kept so the page can be made visible later in the test.
        SignActivity page = controller.get();
        View notice = page.findViewById(R.id.iv_notice);
        // Backgrounds are compared by the resource id they were created from.
        assertTrue(idleUntil(5, () -> background(notice) == R.mipmap.sign_notice_open_btn));
        // the start's push registration may reach the backend too
        assertTrue(backend.received().toString().contains("POST /sign/info {\"fromSource\":\"home\"}"));

        // Turning the reminder off posts enabled false and switches to the closed image.
        notice.performClick();
        assertTrue(idleUntil(5, () -> background(notice) == R.mipmap.sign_notice_close_btn));
        assertTrue(backend.received().toString().contains("POST /sign/reminder {\"enabled\":false}"));

        // All four ad containers get a banner and are visible.
        for (int id : new int[]{R.id.fl_hot_acivity_layout, R.id.fl_flow_acivity_layout1,
                R.id.fl_flow_acivity_layout2, R.id.fl_flow_acivity_layout3}) {
            ViewGroup container = page.findViewById(id);
            assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
            assertEquals(View.VISIBLE, container.getVisibility());
        }
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.fl_flow_acivity_layout1).getParent()).getVisibility());
        assertThrows(StringIndexOutOfBoundsException.class, controller::visible);

        // The back arrow ends the page.
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void signDialogShowsTheRewardDoublesItByVideoAndClosesAfterTheCountdown() throws Exception {
        backend.answer("/sign/double", "{}");
        SignAwardDialogActivity dialog = Robolectric.buildActivity(SignAwardDialogActivity.class,
                route("/main/Dialog/SignAwardDialog", "{\"signDay\":3,\"reward\":50,\"showDouble\":true}")).setup().get();
        TextView reward = dialog.findViewById(R.id.tv_sign_award_dialog_title);
        assertEquals("50", reward.getText().toString());
        ViewGroup days = dialog.findViewById(R.id.ll_sign_7day_layout);
        // With signDay 3, children 0 to 2 are signed; the fourth (index 3) is not.
        assertEquals(R.drawable.bg_sign_award_dialog_sign, background(days.getChildAt(2)));
        assertEquals(R.drawable.bg_sign_award_dialog_no_sign, background(days.getChildAt(3)));

        dialog.findViewById(R.id.rl_sign_award_double_btn).performClick();
        // After the double request answers, the title shows 2 x 50 = 100 and the double button is
        // no longer shown.
        assertTrue(idleUntil(5, () -> reward.getText().toString().equals("100")));
        assertTrue(backend.received().toString().contains("POST /sign/double "));
        assertFalse(dialog.findViewById(R.id.rl_sign_award_double_btn).isShown());

        View close = dialog.findViewById(R.id.iv_sign_award_dialog_close);
        // The close button starts hidden.
        assertFalse(close.isShown());
        // idleFor moves the looper's clock four seconds without real waiting; by then the close
        // button is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(close.isShown());
        // A back press does not end the dialog; only the close button does.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        close.performClick();
        // Finishing may be posted, so this polls for it.
        assertTrue(idleUntil(5, dialog::isFinishing));
    }

    @Test
    public void onlyAReachedSeventhDayOpensTheSeventhDayGift() {
        // Day 0 and day 7: only a reached seventh day opens the gift and shows the light. The
        // reward and double option are left out of the extra.
        for (int day : new int[]{0, 7}) {
            Activity dialog = Robolectric.buildActivity(SignAwardDialogActivity.class,
                    route("/main/Dialog/SignAwardDialog", "{\"signDay\":" + day + "}")).setup().get();
            ViewGroup days = dialog.findViewById(R.id.ll_sign_7day_layout);
            assertEquals(day == 7 ? R.mipmap.icon_sign_award_dialog_open_gift : R.mipmap.icon_sign_award_dialog_gift,
                    background(days.getChildAt(6).findViewById(R.id.iv_sign_gift)));
            assertEquals(day == 7, dialog.findViewById(R.id.iv_sign_award_dialog_7day_light).isShown());
        }
    }

    /** Opens the route the way the app does, with the extra under the key the injectors read (""). */
    private static Intent route(String path, String extra) {
        ARouter.getInstance().build(path).withString("", extra).navigation(RuntimeEnvironment.getApplication());
        // Robolectric records started activities instead of launching them. This takes the one the
        // navigation just started, so each call must start exactly one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
