package com.renrilin.stepaward.module.main.bean;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabBeanTest {

    @Test
    public void textColourFallsBackToTheSelectedColour() {
        MainTabBean tab = new MainTabBean();
        // A new bean with no colour set yields 0xFFFF5A36.
        assertEquals(0xFFFF5A36, tab.getTextColor());
        tab.setTextColor("not a colour");
        // A string that does not parse keeps the same fallback, and no exception reaches the
        // caller.
        assertEquals(0xFFFF5A36, tab.getTextColor());
        tab.setTextColor("#00FF00");
        // "#00FF00" parses to opaque green, which is the value of Color.GREEN.
        assertEquals(Color.GREEN, tab.getTextColor());
    }
}
