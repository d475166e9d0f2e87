/*
 * Checks SlotFx on a container screen with one gem slot. The hovered slot grows about its centre,
 * a picked-up or newly carried stack pops from small to 16 px, and closing the screen resets every
 * scale to 1. JUnit makes a new instance for each test, so each test gets a fresh menu and slot.
 */
package com.raltaria;

import static com.raltaria.Client.MC;
import static com.raltaria.Client.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.client.fx.SlotFx;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class InventoryAnimatorTest {

    private static final Item GEM = new Item("gem");
    private static final Item ORE = new Item("ore");

    private final AbstractContainerMenu menu = new AbstractContainerMenu() { };
    /**
     * At (8, 18) in the menu, the slot is at (80, 55) on screen, so its item's centre is at (88,
     * 63).
     */
    private final Slot slot = new Slot(8, 18, new ItemStack(GEM, 3));

    /** Opens a chest-like screen whose one slot is at (80, 55) on screen. */
    private void openScreen() {
        menu.f_38839_.add(slot);
        open(new AbstractContainerScreen<>(menu, Component.literal("Chest")) { });
    }

    private static float size(GuiGraphics g, String item) {
        GuiGraphics.Drawn box = g.find(item);
        return box.x2() - box.x1();
    }

    /** The size the carried stack is drawn at on the next frame after it becomes the given stack. */
    private float carriedAfter(ItemStack stack) {
        menu.setCarried(stack);
        // Items are found by their stack's text, which reads like "3 gem" in these tests.
        return size(MC.renderFrame(), stack.toString());
    }

    @Test
    void hoveredSlotGrowsAndPickedUpStackPops() {
        openScreen();
        // (85, 60) lies inside the slot's 16 by 16 box from (80, 55).
        MC.moveMouse(85, 60);
        GuiGraphics g = MC.renderFor(0.6);
        // A scale of 1.28 draws the 16 px item 20.48 px wide.
        assertEquals(16f * 1.28f, size(g, "3 gem"), 0.1f);
        // Scaling about the centre x 88 puts the left edge at 88 - 10.24 = 77.76.
        assertEquals(88f - 8f * 1.28f, g.find("3 gem").x1(), 0.1f, "grown about the slot's centre");

        MC.pressMouse(0);
        // The press picks the stack up, and on the next frame the carried stack is drawn under 13
        // px.
        assertTrue(size(MC.renderFrame(), "3 gem") < 13f, "picked up small");
        assertEquals(16f, size(MC.renderFor(1), "3 gem"), 0.01f);
    }

    @Test
    void carriedStackPopsOnNewItemOrLargerCountOnly() {
        openScreen();
        // The mouse is moved off the slot so no hover growth mixes in.
        MC.moveMouse(300, 200);
        assertTrue(carriedAfter(new ItemStack(GEM, 8)) < 13f);
        MC.renderFor(1);
        // The earlier pop is given a second to finish, so a drop from 8 to 4 is drawn at full
        // size.
        assertEquals(16f, carriedAfter(new ItemStack(GEM, 4)), 0.01f, "a smaller count does not pop");
        assertTrue(carriedAfter(new ItemStack(GEM, 6)) < 13f, "a larger count pops");
        MC.renderFor(1);
        assertTrue(carriedAfter(new ItemStack(ORE, 1)) < 13f, "another item pops");
        MC.renderFor(1);
        // Emptying the cursor for a frame must clear what was last carried, so the same ore pops
        // again.
        menu.setCarried(ItemStack.EMPTY);
        MC.renderFrame();
        assertTrue(carriedAfter(new ItemStack(ORE, 1)) < 13f, "after an empty cursor the same item pops");
    }

    @Test
    void closingTheScreenClearsEveryScale() {
        openScreen();
        MC.moveMouse(85, 60);
        MC.renderFor(0.3);
        carriedAfter(new ItemStack(ORE, 2));
        // Both scales are checked mid-animation, before they reach 1.
        assertTrue(SlotFx.get(slot) > 1.05f && SlotFx.carriedScale() < 0.95f);
        MC.setScreen(null);
        assertEquals(1f, SlotFx.get(slot));
        assertEquals(1f, SlotFx.carriedScale());
    }
}
