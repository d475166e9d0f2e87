// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** The main menu, with its column of buttons. */
public class TitleScreen extends Screen {
    private static final String[] BUTTONS = {"Singleplayer", "Multiplayer", "Options...", "Quit Game"};

    public TitleScreen() {
        super(Component.literal("Title"));
    }

    @Override
    protected void init() {
        for (int i = 0; i < BUTTONS.length; i++) {
            addRenderableWidget(new Button(f_96543_ / 2 - 100, f_96544_ / 4 + 48 + 24 * i, 200, 20, Component.literal(BUTTONS[i])));
        }
    }
}
