package com.renrilin.stepaward.module.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepaward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionAwardDialogActivityTest {

    @Test
    public void showsTheAmountAndABannerAndCollectOrCloseEndsIt() {
        // The whole flow runs once per button, since either one must finish the dialog with
        // RESULT_OK.
        for (int button : new int[]{R.id.tv_coin_award_dialog_get_coin_btn, R.id.iv_coin_award_dialog_close}) {
            // the injector reads the amount under the hidden key ""; ARouter keeps the first test's
            // Application, so this test's is named
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric records the start instead of launching, so the intent is taken back and
            // the activity built from it by hand.
            ARouter.getInstance().build("/permission/Dialog/CoinAwardDialog").withInt("", 88).navigation(app);
            Intent started = shadowOf(app).getNextStartedActivity();
            Activity dialog = Robolectric.buildActivity(PermissionAwardDialogActivity.class, started).setup().get();

            assertEquals("88", ((TextView) dialog.findViewById(R.id.tv_coin_award_dialog_title)).getText().toString());
            ViewGroup ad = dialog.findViewById(R.id.fl_coin_award_ad_layout);
            // The banner put into the ad container is a TextView reading "Ad".
            assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());

            dialog.findViewById(button).performClick();
            assertTrue(dialog.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        }
    }
}
