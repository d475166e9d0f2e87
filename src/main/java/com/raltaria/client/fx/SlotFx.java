package com.raltaria.client.fx;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.inventory.Slot;

/**
 * Inventory slot scale store. Keyed by the {@link Slot} (weak keys) so each slot
 * eases independently.
 *
 * <p>Not synchronised; meant to be used from the render thread only.
 */
public final class SlotFx {

    /**
     * Weak keys let a discarded slot's entry be collected without explicit removal; clearAll is
     * the only bulk reset.
     */
    private static final Map<Slot, Float> SCALES = new WeakHashMap<>();

    /** Scale of the cursor-carried stack. */
    private static float carriedScale = 1f;

    private SlotFx() {
    }

    /** Sets a slot's scale; a value within 0.001 of {@code 1} is stored as absent to keep the map lean. */
    public static void set(Slot slot, float scale) {
        // Near-1 scales are dropped, so get() then returns exactly 1; for example, 1.0004 reads
        // back as 1.
        if (Math.abs(scale - 1f) < 0.001f) {
            SCALES.remove(slot);
        } else {
            SCALES.put(slot, scale);
        }
    }

    /** Scale for a slot, {@code 1} when none is stored for it. */
    public static float get(Slot slot) {
        Float s = SCALES.get(slot);
        return s == null ? 1f : s;
    }

    /** Sets the carried-stack scale. */
    public static void setCarriedScale(float scale) {
        carriedScale = scale;
    }

    /** Scale for the cursor-carried stack. */
    public static float carriedScale() {
        return carriedScale;
    }

    /** Clears every slot scale and resets the carried-stack scale. */
    public static void clearAll() {
        SCALES.clear();
        carriedScale = 1f;
    }
}
