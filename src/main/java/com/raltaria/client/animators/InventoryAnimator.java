/*
 * Runs for container screens just before each frame renders. It gives each hovered slot a
 * spring-driven size factor and gives the cursor stack a short pop whenever a new or larger stack
 * appears, passing both results to SlotFx. Slot springs are created only when a slot is first
 * hovered. The carried-stack state is kept per screen. Closing any container screen calls
 * SlotFx.clearAll.
 */
package com.raltaria.client.animators;

import com.raltaria.client.fx.SlotFx;
import com.raltaria.client.motion.Motion;
import com.raltaria.client.motion.Spring;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Slot hover growth plus a springy "carried stack pop" on the cursor item.
 * Both are thin layers over small value springs whose results are handed to
 * {@link SlotFx}.
 */
public final class InventoryAnimator {

    /**
     * Extra scale at full hover: a spring value of 1 gives a slot scale of 1 + 0.28 = 1.28, and a
     * value of 0 gives exactly 1.
     */
    private static final float HOVER_GROW = 0.28f;

    /**
     * Weak keys let an entry go once its Slot or screen is no longer referenced elsewhere; a slot
     * that has never been hovered has no entry at all.
     */
    private static final Map<Slot, Spring> HOVER = new WeakHashMap<>();
    private static final Map<AbstractContainerScreen<?>, Carried> CARRIED = new WeakHashMap<>();

    /**
     * Last frame's cursor item and count, compared against each new frame to tell a pickup from a
     * stack that stays unchanged.
     */
    private static final class Carried {
        final Spring pop = Spring.of(1f, 0.28f, 0.52f);
        Item lastItem;
        int lastCount;
    }

    private InventoryAnimator() {
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRenderPre(ScreenEvent.Render.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) {
            return;
        }
        float dt = Motion.delta();
        int guiX = screen.getGuiLeft();
        int guiY = screen.getGuiTop();
        int mx = event.getMouseX();
        int my = event.getMouseY();

        // Slot coordinates are added to the gui left and top so they can be compared with the
        // mouse position in screen space.
        for (Slot slot : screen.m_6262_().f_38839_) {
            int sx = guiX + slot.f_40220_;
            int sy = guiY + slot.f_40221_;
            // A 16-unit box with exclusive right and bottom edges: for a slot at sx = 50, mouse x
            // from 50 to 65 counts as hovered.
            boolean hovered = mx >= sx && mx < sx + 16 && my >= sy && my < sy + 16;
            Spring spring = HOVER.get(slot);
            // With no spring and no hover there is nothing to animate, so the loop skips the slot
            // without allocating anything.
            if (spring == null) {
                if (!hovered) {
                    continue;
                }
                spring = Spring.of(0f, 0.26f, 0.68f);
                HOVER.put(slot, spring);
            }
            spring.setTarget(hovered ? 1f : 0f);
            if (spring.isSettled() && spring.value() == 0f) {
                // Fully at rest: skip writing an identity scale each frame.
                continue;
            }
            spring.update(dt);
            // For example, a spring value of 0.5 gives a scale of 1 + 0.28 * 0.5 = 1.14.
            SlotFx.set(slot, 1f + HOVER_GROW * spring.value());
        }

        // Carried (cursor) stack: kick a pop when a new stack is picked up.
        Carried carried = CARRIED.computeIfAbsent(screen, s -> new Carried());
        ItemStack cursor = screen.m_6262_().m_142621_();
        if (!cursor.m_41619_()) {
            // Items are compared by reference. A shrinking count, as when part of the stack is
            // placed, starts no pop.
            boolean picked = carried.lastItem == null
                    || carried.lastItem != cursor.m_41720_()
                    || cursor.m_41613_() > carried.lastCount;
            if (picked) {
                // The pop restarts from 0.55 and heads back toward 1, and that value becomes the
                // carried scale.
                carried.pop.launchFrom(0.55f);
                carried.pop.setTarget(1f);
            }
            carried.lastItem = cursor.m_41720_();
            carried.lastCount = cursor.m_41613_();
        } else {
            // Clearing both fields lets the next non-empty cursor count as a pickup, even if it
            // holds the same item.
            carried.lastItem = null;
            carried.lastCount = 0;
        }
        // The update runs every frame, even with an empty cursor, so a pop that has started keeps
        // moving.
        carried.pop.update(dt);
        SlotFx.setCarriedScale(carried.pop.value());
    }

    @SubscribeEvent
    public static void onScreenClosing(ScreenEvent.Closing event) {
        if (event.getScreen() instanceof AbstractContainerScreen) {
            SlotFx.clearAll();
        }
    }
}
