package com.raltaria.client.motion;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The shared time step: the seconds since the previous frame, worked out once at the start of each
 * frame, so every animator in one frame reads the same value.
 */
public final class Motion {

    private static long lastFrameNanos;
    private static float delta;

    private Motion() {
    }

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        long now = System.nanoTime();
        // The first frame has no previous one, so nothing moves on it.
        delta = lastFrameNanos == 0L ? 0f : (now - lastFrameNanos) / 1_000_000_000f;
        lastFrameNanos = now;
    }

    /** Seconds since the previous frame. */
    public static float delta() {
        return delta;
    }
}
