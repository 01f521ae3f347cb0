package com.renrilin.stepaward.module.logout;

import com.renrilin.stepaward.business.utils.AnalyticsReporter;
import com.book.step.StringCipher;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;

import unnamed.EventReporter;

public class BeforeLogoutHandler implements IBeforeLogoutHint {
    @Override
    public void run() {
        AnalyticsReporter.track(StringCipher.decoder(""), StringCipher.decoder(""));
        EventReporter.report(StringCipher.decoder(""));
        if(Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }
}
