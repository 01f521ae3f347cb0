package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

/**
 * Text keyframes are never interpolated: each frame shows its keyframe's start value, whatever the
 * progress.
 */
public class DocumentDataAnimation extends KeyframeAnimation2<DocumentData> {

    public DocumentDataAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);

    }

    DocumentData getDocumentData(Keyframe<DocumentData> keyframe, float ratio) {
        return keyframe.startValue;
    }

    @Override
    Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getDocumentData(keyframe, keyframeProgress);
    }
}
