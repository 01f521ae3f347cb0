package com.renrilin.stepaward.module.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeleteCalendarDialogTest {

    /** The device's calendar: event id -> package that wrote it. */
    public static class Calendar extends ContentProvider {
        static final Map<Long, String> events = new LinkedHashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each row holds only the id, put in the caller's first projected column.
            MatrixCursor cursor = new MatrixCursor(projection);
            events.forEach((id, pkg) -> {
                // Only this exact selection matches. Any other query gets an empty cursor, so a
                // change in the dialog's query shows up as nothing deleted.
                if ((CalendarContract.Events.CUSTOM_APP_PACKAGE + " = ?").equals(selection) && pkg.equals(args[0])) {
                    cursor.addRow(new Object[]{id});
                }
            });
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The id is the uri's last path segment. This returns 1 for a known id and 0 for an
            // unknown one, the count of rows deleted.
            return events.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private DeleteCalendarDialog dialog;

    @Before
    public void showDialogOverTheHome() {
        // Registered before the activity is built, so the dialog's resolver reaches this provider
        // under the calendar authority.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        Calendar.events.clear();
        // Ids 1 and 3 come from "com.book.step"; id 2, from another package, must survive the
        // delete.
        Calendar.events.put(1L, "com.book.step");
        Calendar.events.put(2L, "com.other.app");
        Calendar.events.put(3L, "com.book.step");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = new DeleteCalendarDialog(activity);
        dialog.show();
    }

    @Test
    public void confirmDeletesTheAppsEventsAndToastsTheResult() {
        dialog.findViewById(R.id.dialog_delete_image_comfirm).performClick();

        // Only the other package's event is left.
        assertEquals("[2]", Calendar.events.keySet().toString());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesWithoutDeleting() {
        dialog.findViewById(R.id.dialog_delete_image_cancel).performClick();

        assertEquals(3, Calendar.events.size());
        assertFalse(dialog.isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
