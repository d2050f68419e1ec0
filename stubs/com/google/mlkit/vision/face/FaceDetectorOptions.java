// Stand-in for ML Kit's face detector options (no registry serves them): only the calls this project makes.
// The stand-in detector has the one mode the project asks for, so the options hold nothing.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;

    private FaceDetectorOptions() {
    }

    public static class Builder {
        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions();
        }
    }
}
