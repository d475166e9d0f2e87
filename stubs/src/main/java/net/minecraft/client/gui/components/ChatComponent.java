// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.GuiMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

/** The HUD chat: its lines as shown, newest first, the oldest dropped past 100. */
public class ChatComponent {
    private final List<GuiMessage.Line> trimmedMessages = new ArrayList<>();

    public void addMessage(String text) {
        trimmedMessages.add(0, new GuiMessage.Line(text));
        if (trimmedMessages.size() > 100) {
            trimmedMessages.remove(100);
        }
    }

    /** Draws the lines upward from the bottom edge y, the newest lowest. */
    public void render(GuiGraphics g, int x, int y) {
        for (int i = 0; i < trimmedMessages.size(); i++) {
            g.m_280488_(Minecraft.m_91087_().f_91062_, trimmedMessages.get(i).text(), x + 4, y - 9 * (i + 1), 0xFFFFFFFF);
        }
    }
}
