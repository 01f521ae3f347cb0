package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SizedTarget<Z> extends FixedSizeTarget<Z> {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != 1) {
                return false;
            }
            ((SizedTarget) message.obj).notifyCompleted();
            return true;
        }
    });
    private final com.bumptech.glide.o0ooooOO engine;

    private SizedTarget(com.bumptech.glide.o0ooooOO requestManager, int i, int i2) {
        super(i, i2);
        this.engine = requestManager;
    }

    public static <Z> SizedTarget<Z> create(com.bumptech.glide.o0ooooOO requestManager, int i, int i2) {
        return new SizedTarget<>(requestManager, i, i2);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onResourceReady(@NonNull Z z, @Nullable TargetTransition<? super Z> transition) {
        com.bumptech.glide.request.oO00OoOo request = getRequest();
        if (request == null || !request.oO0o0oO0()) {
            return;
        }
        mainHandler.obtainMessage(1, this).sendToTarget();
    }

    void notifyCompleted() {
        this.engine.o00o0oOo(this);
    }
}
