package com.xm.ark.adcore.ad.loader;

import com.book.step.StringCipher;
import com.xm.ark.base.utils.SceneUtil;

/**
 * Gives matching loaders one shared positionId and one random id. The random id is fixed when this
 * object is built, and the positionId is fixed by the first matching loader bound.
 */
public class LoaderIdBinder {

    private String positionId = null;
    private int randomId = SceneUtil.newRandomIdInt();


    public LoaderIdBinder(String scene) {

        String message = StringCipher.decoder("") + scene  + StringCipher.decoder("")  + randomId;
    }


    /**
     * bind positionId and randomId to a chain in the same AdLoaderGroup
     */
    protected void bindChain(AdLoaderGroup group , String sceneId) {

        String message = StringCipher.decoder("") +  sceneId  + StringCipher.decoder("")  + randomId + StringCipher.decoder("") + positionId;

        // A null group binds nothing. A loader with a null source never matches.
        AdLoader curr = (group != null ? group.firstLoader : null);
        while (curr != null) {
            String sourceType = (curr.getSource() != null ? curr.getSource().getSourceType() : null);
            if (StringCipher.decoder("").equals(sourceType)) {
                curr.targetCSJPrimeId = positionId;
                curr.randomCsjSeqId = randomId;
            }
            curr = curr.getNextLoader();
        }

    }



    /**
     * bind positionId and randomId to just one AdLoader
     */
    protected void bindLoader(AdLoader ldr){

        if (ldr == null) {
            return;
        }

        // Unlike bindChain, this requires a non-null source on the loader.
        String sourceType = ldr.getSource().getSourceType();
        if (StringCipher.decoder("").equals(sourceType)) {

            // Only the first matching loader sets positionId; later ones get that same value, not
            // their own.
            if (positionId == null) {
                positionId = ldr.getPositionId();

                String message = StringCipher.decoder("") + ldr.getSceneAdId() + StringCipher.decoder("")  +  randomId + StringCipher.decoder("") + positionId;
            }

            ldr.targetCSJPrimeId = positionId;
            ldr.randomCsjSeqId = randomId;

        }

    }
}
