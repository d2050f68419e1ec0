// Stand-in for ML Kit's face detection entry point (no registry serves it). The detector it gives
// computes its answer from the frame: the box of the frame's bright region (luma above a threshold)
// is the face, and that box's horizontal offset from the frame's centre is the head's turn
// (0 when centred, +/-45 degrees at the frame's right/left edge). A frame with no bright pixel
// has no face.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FaceDetection {
    private static final int BRIGHT = 160;
    private static final float MAX_TURN = 45f;

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            @Override
            public com.google.android.gms.tasks.Task<List<Face>> process(InputImage image) {
                try {
                    return Tasks.forResult(detect(image));
                } catch (RuntimeException e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public void close() {
            }
        };
    }

    private static List<Face> detect(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap bitmap = image.getBitmapInternal();
        Image media = image.getMediaImage();
        ByteBuffer luma = media != null ? media.getPlanes()[0].getBuffer() : null;
        int rowStride = media != null ? media.getPlanes()[0].getRowStride() : 0;
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int value;
                if (bitmap != null) {
                    int pixel = bitmap.getPixel(x, y);
                    value = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                } else {
                    value = luma.get(y * rowStride + x) & 0xFF;
                }
                if (value > BRIGHT) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return Collections.emptyList();
        }
        Rect box = new Rect(left, top, right + 1, bottom + 1);
        float offset = (box.exactCenterX() - width / 2f) / (width / 2f);
        List<Face> faces = new ArrayList<>();
        faces.add(new Face(box, offset * MAX_TURN));
        return faces;
    }
}
