package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.L;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation<K, A> {
   final List<AnimationListener> listeners = new ArrayList<>(1);
   private boolean ignoreProgress = false;
   private float progress = 0.0f;
   @Nullable
   private A cachedValue = null;
   /**
    * Lazily computed start and end progress; -1 means not computed yet.
    */
   private float startProgress = -1.0f;
   private float endProgress = -1.0f;
   private final KeyframeTimeline<K> keyframes;
   @Nullable protected ValueCallback<A> valueCallback;

    KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = createTimeline(keyframes);
    }

    private static <T> KeyframeTimeline<T> createTimeline(List<? extends Keyframe<T>> keyframes) {
        if (keyframes.isEmpty()) {
            return new EmptyKeyframeValues<>();
        }

        if (keyframes.size() == 1) {
            return new SingleKeyframeValues<>(keyframes);
        }

        return new MultiKeyframeValues<>(keyframes);
    }

    public interface AnimationListener {
        void onValueChanged();
    }

    @FloatRange(from = 0.0, to = 1.0)
    private float getStartProgress() {
        if (startProgress == -1f) {
            startProgress = keyframes.getStartProgress();
        }
        return startProgress;
    }

    /**
     * Replaces the value callback, detaching the old one and attaching the new one to this animation.
     * While a callback is set, {@link #getValue()} does not return the cached value.
     */
    public void setValueCallback(@Nullable ValueCallback<A> valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) this.valueCallback.setAnimation(this);
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    protected float getCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getKeyframeProgress());
    }

    public A getValue() {

        final float keyframeProgress = getCurrentKeyframeProgress();
        if (valueCallback == null && keyframes.containsProgress(keyframeProgress)) {
            return cachedValue;
        }

        cachedValue = computeValue(getCurrentKeyframe(), keyframeProgress);

        return cachedValue;
    }

    abstract A computeValue(Keyframe<K> keyframe, float keyframeProgress);

    @FloatRange(from = 0.0, to = 1.0)
    float getEndProgress() {
        if (endProgress == -1f) {
            endProgress = keyframes.getEndProgress();
        }
        return endProgress;
    }

    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        if (keyframes.isEmpty()) {
            return;
        }
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }

        if (progress == this.progress) {
            return;
        }
        this.progress = progress;

        if (keyframes.updateKeyframe(progress)) {
            notifyListeners();
        }
    }

    /**
     * Makes {@link #getKeyframeProgress()} always return 0.
     */
    public void disableProgress() {
        ignoreProgress = true;
    }

    protected Keyframe<K> getCurrentKeyframe() {
        L.beginSection("");
        Keyframe<K> keyframe = keyframes.getCurrentKeyframe();
        L.endSection("");
        return keyframe;
    }

    float getKeyframeProgress() {
        if (ignoreProgress) {
            return 0f;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
          }

        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() -
                keyframe.getStartProgress());
    }

    public float getProgress() {
        return progress;
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    private interface KeyframeTimeline<T> {
        boolean isEmpty();

        boolean containsProgress(float progress);

        @FloatRange(from = 0.0, to = 1.0)
        float getStartProgress();

        /**
         * @return True if the current keyframe changed.
         */
        boolean updateKeyframe(float progress);

        Keyframe<T> getCurrentKeyframe();

        @FloatRange(from = 0.0, to = 1.0)
        float getEndProgress();
    }

    private static final class EmptyKeyframeValues<T> implements KeyframeTimeline<T> {

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public boolean containsProgress(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public float getStartProgress() {
            return 0f;
        }

        @Override
        public boolean updateKeyframe(float progress) {
            return false;
        }

        @Override
              public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public float getEndProgress() {
            return 1f;
        }
    }

    private static final class SingleKeyframeValues<T> implements KeyframeTimeline<T> {
        @NonNull
            private final Keyframe<T> keyframe;
        private float lastProgress = -1f;

        SingleKeyframeValues(List<? extends Keyframe<T>> keyframes) {
            this.keyframe = keyframes.get(0);
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean containsProgress(float progress) {
            if (lastProgress == progress) {
                return true;
            }
            this.lastProgress = progress;
            return false;
        }

        @Override
        public float getStartProgress() {
            return keyframe.getStartProgress();
        }

        @Override
        public boolean updateKeyframe(float progress) {
            return !keyframe.isStatic();
        }

        @Override
      public Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public float getEndProgress() {
            return keyframe.getEndProgress();
        }
    }

    private static final class MultiKeyframeValues<T> implements KeyframeTimeline<T> {
        @NonNull
              private Keyframe<T> currentKeyframe;
        private final List<? extends Keyframe<T>> keyframesList;
        private Keyframe<T> previousKeyframe = null;
        private float lastProgress = -1f;

        MultiKeyframeValues(List<? extends Keyframe<T>> keyframes) {
            this.keyframesList = keyframes;
            currentKeyframe = findKeyframe(0f);
        }

        private Keyframe<T> findKeyframe(float progress) {
            Keyframe<T> keyframe = keyframesList.get(keyframesList.size() - 1);
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            }

            for (int i = keyframesList.size() - 2; i >= 1; i--) {
                keyframe = keyframesList.get(i);
                if (currentKeyframe == keyframe || !keyframe.containsProgress(progress)) {
                    continue;
                }

                return keyframe;
            }

            return keyframesList.get(0);
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean containsProgress(float progress) {
            if (previousKeyframe == currentKeyframe && lastProgress == progress) {
                return true;
            }
            previousKeyframe = currentKeyframe;
            this.lastProgress = progress;
            return false;
        }

        @Override
        public float getStartProgress() {
            return keyframesList.get(0).getStartProgress();
        }

        @Override
        public boolean updateKeyframe(float progress) {
            if (currentKeyframe.containsProgress(progress)) {
                return !currentKeyframe.isStatic();
            }
            currentKeyframe = findKeyframe(progress);
            return true;
        }

        @Override
        @NonNull
      public Keyframe<T> getCurrentKeyframe() {
            return currentKeyframe;
        }

        @Override
        public float getEndProgress() {
            return keyframesList.get(keyframesList.size() - 1).getEndProgress();
        }
    }
}
