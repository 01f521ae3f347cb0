package unnamed;

import android.os.Build;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataAnimation extends KeyframeAnimation2<DocumentData> {

    public DocumentDataAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);

    }

    DocumentData getDocumentData(Keyframe<DocumentData> keyframe, float ratio) {
        DocumentData curDocData = keyframe.startValue;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return curDocData;
    }

    @Override
    Object getValue(Keyframe keyframe, float keyframeProgress) {
        DocumentData value = getDocumentData(keyframe, keyframeProgress);
        for (int i = 0; i < 10; i++) {
            
        }
        return value;
    }
}
