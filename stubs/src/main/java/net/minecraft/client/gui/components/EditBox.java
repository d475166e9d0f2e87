// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** A text box. */
public class EditBox extends AbstractWidget {
    public EditBox(int x, int y, int width, int height, Component value) {
        super(x, y, width, height, value);
    }
}
