package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.blankj.utilcode.util.Utils;

import java.util.HashSet;
import java.util.function.Consumer;

/**
 * The app's own calendar reminders: the events the calendar holds under this app's package
 * ({@link CalendarContract.Events#CUSTOM_APP_PACKAGE}), found and deleted by id.
 */
public class CalendarEventHelper {

    public static HashSet<Long> getEventIds() {
        Context context = Utils.getApp();
        HashSet<Long> ids = new HashSet<>();
        // Only rows whose CUSTOM_APP_PACKAGE equals this package are read. Try-with-resources
        // closes the cursor even when an exception is thrown.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.CUSTOM_APP_PACKAGE + " = ?",
                new String[]{context.getPackageName()}, null)) {
            // A null cursor gives an empty set instead of failing.
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } catch (SecurityException e) {
            // no calendar permission: none of the app's events can be seen
        }
        return ids;
    }

    /** onFailure gets false when the calendar refuses (no permission); onResult whether every event went. */
    public static void deleteEvents(HashSet<Long> ids, Context context, Consumer<Boolean> onFailure,
                                    Consumer<Boolean> onResult) {
        // delete returns the rows removed for each id. An id that is already gone adds 0, so the
        // result reads false.
        int deleted = 0;
        try {
            for (Long id : ids) {
                deleted += context.getContentResolver().delete(
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null);
            }
        } catch (SecurityException e) {
            // Events deleted before the refusal stay deleted; onResult is not called on this path.
            onFailure.accept(false);
            return;
        }
        // An empty set gives true, since 0 deleted equals a size of 0.
        onResult.accept(deleted == ids.size());
    }
}
