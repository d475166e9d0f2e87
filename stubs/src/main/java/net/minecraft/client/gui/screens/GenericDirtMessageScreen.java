// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A message on the dirt backdrop, such as while the world saves. */
public class GenericDirtMessageScreen extends Screen {
    public GenericDirtMessageScreen(Component title) {
        super(title);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280039_(g);
        g.m_280137_(Minecraft.m_91087_().f_91062_, m_96636_().getString(), f_96543_ / 2, 70, 0xFFFFFFFF);
    }
}
