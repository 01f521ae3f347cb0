package com.renrilin.stepaward.module.logout;

import com.image.scanner.util.AnalyticsTracker;
import com.book.step.StringCipher;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;

public class BeforeLogoutHandler implements IBeforeLogoutHint {
    @Override
    public void run() {
        AnalyticsTracker.INSTANCE.trackKeyValues(StringCipher.decoder(""), StringCipher.decoder(""));
        AnalyticsTracker.INSTANCE.trackKeyValues(StringCipher.decoder(""));
    }
}
