package com.raltaria;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.javafmlmod.ModLoader;

/** The stand-in client with the mod loaded through the stand-in launcher, once for all tests. */
final class Client {

    static final Minecraft MC = new Minecraft();

    static {
        try {
            ModLoader.loadMods();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Client() {
    }

    /** Opens the screen as a running client does, one frame after the last, and renders its first frame. */
    static GuiGraphics open(Screen screen) {
        MC.renderFrame();
        MC.setScreen(screen);
        return MC.renderFrame();
    }

    /** A drawn label's scale: its drawn width over its width in the 6 px font. */
    static float scale(GuiGraphics g, String label) {
        GuiGraphics.Drawn text = g.find(label);
        return (text.x2() - text.x1()) / (6f * label.length());
    }
}
