package com.renrilin.stepaward.base.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UriPathUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void sampledBitmapHalvesWhileBothSidesStayAtLeastTheWantedSize() throws Exception {
        // TemporaryFolder deletes this file after the test, so each run writes a fresh PNG.
        File png = folder.newFile("a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // For a 400x300 image and 100x100 wanted, one halving gives 200x150 with both sides still
        // at least 100. A second halving would give 100x75, with the height under 100, so the
        // sample size stops at 2.
        Bitmap b = UriPathUtils.decodeSampledBitmap(png.getPath(), 100, 100);
        assertEquals(200, b.getWidth());
        assertEquals(150, b.getHeight());
        // For 300x200 wanted, the first halving already gives a width of 200, under 300, so the
        // bitmap keeps its full 400 width.
        assertEquals(400, UriPathUtils.decodeSampledBitmap(png.getPath(), 300, 200).getWidth());
    }
}
