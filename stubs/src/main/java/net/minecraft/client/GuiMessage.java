// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client;

public class GuiMessage {
    /** One line of a chat message as shown. */
    public record Line(String text) {
    }
}
