// Stand-in for ML Kit's text recognition entry point: the served library recognizes text in a
// native library built for Android devices, which the JVM cannot load (its task never completes).
// The recognizer it gives reads no pixels: it answers the text printed on the frame as the camera
// stand-in carries it (FileFrameCamera: the .txt file beside the frame's image file), one text
// block per paragraph (paragraphs are separated by blank lines), each spanning the whole frame.
// A frame with no text gives an empty result.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;
import com.welrora.vision.internal.camera.FileFrameCamera;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                return Tasks.forResult(recognize(image));
            }

            @Override
            public Task<Text> process(MlImage image) {
                return Tasks.forException(new UnsupportedOperationException("MlImage frames are not recognized"));
            }

            @Override
            public Task<Text> process(Bitmap bitmap, int rotation) {
                return process(InputImage.fromBitmap(bitmap, rotation));
            }

            @Override
            public Task<Text> process(Image image, int rotation) {
                return process(InputImage.fromMediaImage(image, rotation));
            }

            @Override
            public Task<Text> process(Image image, int rotation, Matrix matrix) {
                return process(InputImage.fromMediaImage(image, rotation, matrix));
            }

            @Override
            public Task<Text> process(ByteBuffer buffer, int width, int height, int rotation, int format) {
                return process(InputImage.fromByteBuffer(buffer, width, height, rotation, format));
            }

            @Override
            public int getDetectorType() {
                return TYPE_TEXT_RECOGNITION;
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }

            @Override
            public void close() {
            }
        };
    }

    private static Text recognize(InputImage image) {
        String text = image.getMediaImage() != null ? FileFrameCamera.textOf(image.getMediaImage()) : null;
        if (text == null || text.trim().isEmpty()) {
            return new Text("", Collections.emptyList());
        }
        Rect frame = new Rect(0, 0, image.getWidth(), image.getHeight());
        List<String> paragraphs = new ArrayList<>();
        List<Text.TextBlock> blocks = new ArrayList<>();
        for (String paragraph : text.replace("\r", "").trim().split("\n\\s*\n")) {
            paragraphs.add(paragraph.trim());
            blocks.add(new Text.TextBlock(paragraph.trim(), frame, Collections.emptyList(), "und", new Matrix(), Collections.emptyList()));
        }
        return new Text(String.join("\n", paragraphs), blocks);
    }
}
