// Example run of the mod on the stand-in client (stubs/): does the host's part, as Forge and Minecraft would.
package example;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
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
        screenIntroAndButtonFeel();
    }

    /** Each label's scale (its drawn width over its own), top edge and alpha. */
    private static void print(String head, GuiGraphics g, String... labels) {
        StringBuilder line = new StringBuilder(head);
        for (String label : labels) {
            GuiGraphics.Drawn text = g.find(label);
            line.append(String.format("  %s x%.3f y=%.1f a=%.2f", label, (text.x2() - text.x1()) / (6f * label.length()),
                    text.y1(), text.alpha()));
        }
        System.out.println(line);
    }

    private static void titleMenu() {
        System.out.println("== Title menu: the buttons rise 30 px into place, staggered, and fade in");
        MC.setScreen(new TitleScreen());
        for (int frame = 1; frame <= 90; frame++) {
            GuiGraphics g = MC.renderFrame();
            if (frame == 1 || frame % 10 == 0) {
                print(String.format("frame %2d:", frame), g, "Singleplayer", "Multiplayer", "Options...", "Quit Game");
            }
        }
    }

    private static void screenIntroAndButtonFeel() {
        System.out.println("== Screen intro: the screen pops from 0.95 to 1 about its centre, the widgets rise 16 px and fade in");
        MC.setScreen(new Screen(Component.literal("Options")) {
            @Override
            protected void init() {
                addRenderableWidget(new Button(60, 50, 98, 20, Component.literal("Done")));
                addRenderableWidget(new Button(162, 50, 98, 20, Component.literal("Reset")));
                addRenderableWidget(new Button(60, 80, 200, 20, Component.literal("Wide button")));
                addRenderableWidget(new EditBox(60, 110, 200, 20, Component.literal("Text box")));
            }
        });
        String[] labels = {"Done", "Reset", "Wide button", "Text box"};
        for (int frame = 1; frame <= 60; frame++) {
            GuiGraphics g = MC.renderFrame();
            if (frame == 1 || frame % 6 == 0) {
                print(String.format("frame %2d:", frame), g, labels);
            }
        }
        System.out.println("== Button feel: hover grows to ~1.045, a left press shrinks to ~0.93; wide buttons get half, text boxes none");
        double[][] targets = {{80, 60}, {100, 90}, {100, 120}};
        for (double[] target : targets) {
            MC.moveMouse(target[0], target[1]);
            print(String.format("hover (%.0f,%.0f):", target[0], target[1]), MC.renderFor(0.5), labels);
            MC.pressMouse(0);
            print("  held left:", MC.renderFor(0.4), labels);
            MC.releaseMouse(0);
            print("  released: ", MC.renderFor(0.5), labels);
        }
    }
}
