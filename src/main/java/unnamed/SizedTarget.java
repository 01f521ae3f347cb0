/*
 * Glide target with a fixed width and height that loads a resource and then releases it once the
 * request completes. On a completed load it posts itself to a shared main-thread Handler. The
 * handler calls back into the target, which clears it from its RequestManager, so the clear runs
 * after the delivery callback has returned.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class SizedTarget<Z> extends CustomTarget<Z> {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only message code 1 is handled here. Others return false and are left to normal
            // Handler processing.
            if (message.what != 1) {
                return false;
            }
            ((SizedTarget) message.obj).clear();
            return true;
        }
    });
    private final com.bumptech.glide.RequestManager requestManager;

    private SizedTarget(com.bumptech.glide.RequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    public static <Z> SizedTarget<Z> create(com.bumptech.glide.RequestManager requestManager, int width, int height) {
        return new SizedTarget<>(requestManager, width, height);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onResourceReady(@NonNull Z z, @Nullable Transition<? super Z> transition) {
        com.bumptech.glide.request.Request request = getRequest();
        // A missing or incomplete request has nothing finished to release yet, so no clear is
        // posted.
        if (request == null || !request.isComplete()) {
            return;
        }
        // Posting to the main looper instead of clearing directly defers the clear to a later
        // main-thread message.
        mainHandler.obtainMessage(1, this).sendToTarget();
    }

    void clear() {
        this.requestManager.clear(this);
    }
}
