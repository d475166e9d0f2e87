/*
 * Checks the mod's own loading screens. The vanilla title and chunk map are replaced, the
 * percentage and bar glide toward the listener's progress, and a missing listener reads 0%. Each
 * new screen instance restarts the fade and the progress from zero.
 */
package com.raltaria;

import static com.raltaria.Client.MC;
import static com.raltaria.Client.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.progress.StoringChunkProgressListener;

import org.junit.jupiter.api.Test;

class WorldLoadingAnimatorTest {

    private static GuiGraphics.Drawn percent(GuiGraphics g) {
        // The percentage is the first drawn text ending in "%"; the test fails if there is none.
        return g.drawn.stream().filter(d -> d.text() != null && d.text().endsWith("%")).findFirst().orElseThrow();
    }

    /** The bar's fill width: the second rectangle on its middle row, after the track's. */
    private static float barFill(GuiGraphics g) {
        // Untexted drawings at y 159 are the bar's; the track comes first, and the fill is read as
        // 0 until a second one appears.
        var row = g.drawn.stream().filter(d -> d.text() == null && d.y1() == 159f).toList();
        return row.size() < 2 ? 0f : row.get(1).x2() - row.get(1).x1();
    }

    @Test
    void loadingScreensAreDrawnByTheModWithGlidingProgress() {
        GuiGraphics g = open(new GenericDirtMessageScreen(Component.literal("Saving world...")));
        // The exact vanilla title is absent, and the mod's own title is found without the trailing
        // dots.
        assertNull(g.find("Saving world..."), "vanilla's title is not drawn");
        assertNotNull(MC.renderFor(0.4).find("Saving world"));

        StoringChunkProgressListener listener = new StoringChunkProgressListener();
        open(new LevelLoadingScreen(listener));
        g = MC.renderFor(0.4);
        assertNotNull(g.find("Loading world"), "a blank title shows menu.loadingLevel");
        // 0xFF00A000 is the colour the test checks for in the vanilla chunk map.
        assertTrue(g.drawn.stream().noneMatch(d -> d.color() == 0xFF00A000), "vanilla's chunk map is not drawn");
        listener.setProgress(40);
        g = MC.renderFrame();
        // On the frame right after progress jumps to 40, the fill is still under 20 px and the
        // text not yet 40%.
        assertTrue(barFill(g) < 20f && !percent(g).text().equals("40%"), "glides rather than jumps");
        g = MC.renderFor(2);
        assertEquals("40%", percent(g).text());
        // 56 px is 40% of a 140 px bar.
        assertEquals(56f, barFill(g));
    }

    @Test
    void missingListenerReadsZeroAndANewScreenRestartsFadeAndProgress() {
        // A screen built with a null listener must still draw, reading 0%.
        open(new LevelLoadingScreen(null));
        assertEquals("0%", percent(MC.renderFor(0.5)).text());

        StoringChunkProgressListener listener = new StoringChunkProgressListener();
        listener.setProgress(100);
        open(new LevelLoadingScreen(listener));
        assertEquals("100%", percent(MC.renderFor(2)).text());
        // A new screen over the same finished listener starts faded and its bar near empty, not at
        // 100%.
        GuiGraphics g = open(new LevelLoadingScreen(listener));
        assertTrue(percent(g).alpha() < 0.2f, "fades in again");
        assertTrue(barFill(g) < 10f, "progress starts again from 0");
    }
}
