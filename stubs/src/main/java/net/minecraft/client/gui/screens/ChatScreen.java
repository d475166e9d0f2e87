// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** The chat input screen: its input line at the bottom. */
public class ChatScreen extends Screen {
    private final String input;

    public ChatScreen(String input) {
        super(Component.literal("Chat"));
        this.input = input;
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280509_(2, f_96544_ - 14, f_96543_ - 2, f_96544_ - 2, 0x80000000);
        g.m_280488_(Minecraft.m_91087_().f_91062_, "> " + input, 4, f_96544_ - 12, 0xFFFFFFFF);
        super.render(g, mouseX, mouseY, partialTick);
    }
}
