// Example run of the mod on the stand-in client (stubs/): does the host's part, as Forge and Minecraft would.
package example;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.fml.javafmlmod.ModLoader;

/**
 * Loads the mod through the stand-in launcher, then plays one scene a job on the stand-in client,
 * rendering frames at 60 a second and printing at a few of them what reached the screen.
 */
public final class ExampleRun {

    private static final Minecraft MC = new Minecraft();

    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        titleMenu();
    }

    private static void titleMenu() {
        System.out.println("== Title menu: the buttons rise 30 px into place, staggered, and fade in");
        MC.setScreen(new TitleScreen());
        for (int frame = 1; frame <= 90; frame++) {
            GuiGraphics g = MC.renderFrame();
            if (frame == 1 || frame % 10 == 0) {
                StringBuilder line = new StringBuilder(String.format("frame %2d:", frame));
                for (String label : new String[] {"Singleplayer", "Multiplayer", "Options...", "Quit Game"}) {
                    GuiGraphics.Drawn text = g.find(label);
                    line.append(String.format("  %s y=%.1f a=%.2f", label, text.y1(), text.alpha()));
                }
                System.out.println(line);
            }
        }
    }
}
