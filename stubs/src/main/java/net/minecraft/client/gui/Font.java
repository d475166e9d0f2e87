// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui;

/** A fixed-width font: 6 px a character, 9 px a line. */
public class Font {
    public final int lineHeight = 9;

    public int m_92895_(String text) { return text.length() * 6; }
}
