/*
 * Checks that, with the mod loaded, the title screen's first button label starts 30 px lower than
 * at rest and almost transparent on the screen's first frame.
 */
package com.raltaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;

class AnimationModTest {

    @Test
    void loadedModAnimatesWhatTheTitleScreenDraws() {
        // Unanimated, the first button's label is drawn opaque at y 114.
        GuiGraphics.Drawn label = Client.open(new TitleScreen()).find("Singleplayer");
        // 144 is the resting 114 plus the 30 px drop.
        assertEquals(144f, label.y1(), 0.01f);
        assertTrue(label.alpha() < 0.1f, "faded out: " + label);
    }
}
