// Stand-in of Forge 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class CustomizeGuiOverlayEvent extends Event {

    /** Posted before the HUD chat is drawn; the chat is drawn at the position left here. */
    public static class Chat extends CustomizeGuiOverlayEvent {
        private final int posX;
        private int posY;

        public Chat(int posX, int posY) {
            this.posX = posX;
            this.posY = posY;
        }

        public int getPosX() { return posX; }

        public int getPosY() { return posY; }

        public void setPosY(int posY) { this.posY = posY; }
    }
}
