// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The in-game HUD; here only its chat. */
public class Gui {
    private final ChatComponent chat = new ChatComponent();

    public ChatComponent m_93076_() { return chat; }

    /** Draws the chat at the position left in the posted CustomizeGuiOverlayEvent.Chat. */
    public void render(GuiGraphics g, int screenHeight) {
        CustomizeGuiOverlayEvent.Chat event = new CustomizeGuiOverlayEvent.Chat(0, screenHeight - 48);
        MinecraftForge.EVENT_BUS.post(event);
        chat.render(g, event.getPosX(), event.getPosY());
    }
}
