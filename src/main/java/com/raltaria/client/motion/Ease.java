package com.raltaria.client.motion;

/**
 * Standard easing curves over t in 0..1.
 */
public final class Ease {

    private static final float BACK = 1.70158f;

    private Ease() {
    }

    public static float clamp01(float v) {
        return v < 0f ? 0f : Math.min(v, 1f);
    }

    public static float cubicOut(float t) {
        float u = 1f - t;
        return 1f - u * u * u;
    }

    /** Overshoots past 1 (by about 10%) before settling at 1. */
    public static float backOut(float t) {
        float u = t - 1f;
        return 1f + (BACK + 1f) * u * u * u + BACK * u * u;
    }

    public static float expoOut(float t) {
        return t >= 1f ? 1f : 1f - (float) Math.pow(2, -10 * t);
    }
}
