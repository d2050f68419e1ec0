// Stand-in for ML Kit's detected face (no registry serves it): only the members this project reads.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleY;

    public Face(Rect boundingBox, float headEulerAngleY) {
        this.boundingBox = boundingBox;
        this.headEulerAngleY = headEulerAngleY;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }
}
