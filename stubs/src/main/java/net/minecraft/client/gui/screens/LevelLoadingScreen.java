// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.progress.StoringChunkProgressListener;

/** Shown while the world's spawn chunks load; draws its percentage and the chunk map. */
public class LevelLoadingScreen extends Screen {
    private final StoringChunkProgressListener progressListener;

    public LevelLoadingScreen(StoringChunkProgressListener progressListener) {
        super(Component.literal(""));
        this.progressListener = progressListener;
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int cx = f_96543_ / 2;
        int cy = f_96544_ / 2;
        g.m_280137_(Minecraft.m_91087_().f_91062_, progressListener.m_9674_() + "%", cx, cy - 40, 0xFFFFFFFF);
        g.m_280509_(cx - 30, cy - 30, cx + 30, cy + 30, 0xFF00A000); // the chunk map
    }
}
