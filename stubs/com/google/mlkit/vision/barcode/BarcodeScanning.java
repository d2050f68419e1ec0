// Stand-in for ML Kit's barcode scanning entry point: the served library scans in a native library
// built for Android devices, which the JVM cannot load. The scanner it gives hands the camera
// frame's luma plane to ZXing, which finds and decodes every barcode on it; a barcode keeps its text
// and bytes, and the box of the points ZXing located it by. Neither its format nor its value is
// sorted into ML Kit's kinds (FORMAT_UNKNOWN, TYPE_UNKNOWN). Only camera frames are scanned.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                Image frame = image.getMediaImage();
                if (frame == null) {
                    return unsupported();
                }
                try {
                    return Tasks.forResult(scan(frame));
                } catch (RuntimeException e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public Task<List<Barcode>> process(MlImage image) {
                return unsupported();
            }

            @Override
            public Task<List<Barcode>> process(Bitmap bitmap, int rotation) {
                return unsupported();
            }

            @Override
            public Task<List<Barcode>> process(Image image, int rotation) {
                return process(InputImage.fromMediaImage(image, rotation));
            }

            @Override
            public Task<List<Barcode>> process(Image image, int rotation, Matrix matrix) {
                return process(InputImage.fromMediaImage(image, rotation, matrix));
            }

            @Override
            public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotation, int format) {
                return unsupported();
            }

            @Override
            public int getDetectorType() {
                return TYPE_BARCODE_SCANNING;
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }

            // Closing does nothing in this stub, so the scanner keeps scanning afterwards, unlike
            // ML Kit, where a closed scanner fails later calls.
            @Override
            public void close() {
            }
        };
    }

    /**
     * A bitmap, a byte buffer or an MlImage ends here in a failed task, while ML Kit's scanner
     * accepts each of these kinds of input.
     */
    private static Task<List<Barcode>> unsupported() {
        return Tasks.forException(new UnsupportedOperationException("Only camera frames are scanned"));
    }

    private static List<Barcode> scan(Image frame) {
        Image.Plane luma = frame.getPlanes()[0];
        ByteBuffer buffer = luma.getBuffer().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                data, luma.getRowStride(), frame.getHeight(), 0, 0, frame.getWidth(), frame.getHeight(), false)));
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap)) {
                barcodes.add(new Barcode(new Found(result)));
            }
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        return barcodes;
    }

    private static final class Found implements BarcodeSource {
        private final Result result;

        Found(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            return Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public int getValueType() {
            return Barcode.TYPE_UNKNOWN;
        }

        @Override
        public Rect getBoundingBox() {
            Point[] points = getCornerPoints();
            if (points.length == 0) {
                return null;
            }
            Rect box = new Rect(points[0].x, points[0].y, points[0].x, points[0].y);
            for (Point point : points) {
                box.union(point.x, point.y);
            }
            return box;
        }

        @Override
        public Point[] getCornerPoints() {
            ResultPoint[] found = result.getResultPoints() != null ? result.getResultPoints() : new ResultPoint[0];
            Point[] points = new Point[found.length];
            for (int i = 0; i < found.length; i++) {
                points[i] = new Point(Math.round(found[i].getX()), Math.round(found[i].getY()));
            }
            return points;
        }

        @Override
        public String getDisplayValue() {
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        /**
         * These typed getters give null for every barcode, where ML Kit fills the one that matches
         * the barcode's value type, for example getUrl for a URL bookmark.
         */
        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
