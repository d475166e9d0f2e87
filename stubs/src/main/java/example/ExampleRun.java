// Example run of the mod on the stand-in client (stubs/): does the host's part, as Forge and Minecraft would.
package example;

import com.raltaria.client.fx.SlotFx;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.progress.StoringChunkProgressListener;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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
        inventory();
        chat();
        loadingScreens();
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
        System.out.println("== Title menu: the buttons rise 30 px into place (y=114, 138, 162, 186), staggered, and fade in");
        MC.setScreen(new TitleScreen());
        for (int frame = 1; frame <= 90; frame++) {
            GuiGraphics g = MC.renderFrame();
            if (frame == 1 || frame % 10 == 0) {
                print(String.format("frame %2d:", frame), g, "Singleplayer", "Multiplayer", "Options...", "Quit Game");
            }
        }
    }

    private static void screenIntroAndButtonFeel() {
        System.out.println("== Screen intro: the screen pops from 0.95 to 1 about its centre, the widgets rise 16 px (to y=56, 56, 86, 116) and fade in");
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

    /** Each item's drawn box (16x16 unscaled): its top-left corner and size. */
    private static void printItems(String head, GuiGraphics g, String... items) {
        StringBuilder line = new StringBuilder(head);
        for (String item : items) {
            GuiGraphics.Drawn box = g.find(item);
            line.append(box == null ? "  " + item + " -" : String.format("  %s at (%.1f,%.1f) size %.1f", item, box.x1(), box.y1(), box.x2() - box.x1()));
        }
        System.out.println(line);
    }

    private static void inventory() {
        System.out.println("== Inventory: the hovered slot grows to 1.28, the carried stack pops from 0.55 to 1");
        AbstractContainerMenu menu = new AbstractContainerMenu() { };
        Slot[] slots = {new Slot(8, 18, new ItemStack(new Item("stone"), 32)), new Slot(26, 18, new ItemStack(new Item("dirt"), 5)),
            new Slot(44, 18, ItemStack.EMPTY)};
        menu.f_38839_.addAll(java.util.List.of(slots));
        MC.setScreen(new AbstractContainerScreen<>(menu, Component.literal("Chest")) { });
        String[] items = {"32 stone", "5 dirt"};
        MC.moveMouse(85, 60);
        for (double t : new double[] {0.02, 0.1, 0.3}) {
            printItems("hover stone:", MC.renderFor(t), items);
        }
        MC.moveMouse(103, 60);
        for (double t : new double[] {0.02, 0.1, 0.3}) {
            printItems("hover dirt: ", MC.renderFor(t), items);
        }
        String[][] clicks = {{"pick up dirt", "103", "5 dirt"}, {"put it down", "121", "5 dirt"}, {"pick up stone", "85", "32 stone"}};
        for (String[] click : clicks) {
            MC.moveMouse(Integer.parseInt(click[1]), 60);
            MC.renderFor(0.5);
            MC.pressMouse(0);
            MC.releaseMouse(0);
            for (double t : new double[] {0.02, 0.05, 0.1, 0.3}) {
                printItems(click[0] + ":", MC.renderFor(t), click[2]);
            }
        }
        MC.setScreen(null);
        System.out.printf("closed: slot scales %.2f %.2f %.2f, carried %.2f%n", SlotFx.get(slots[0]), SlotFx.get(slots[1]),
                SlotFx.get(slots[2]), SlotFx.carriedScale());
    }

    private static void chat() {
        System.out.println("== Chat: new lines push the chat 9 px a line (at most 18) lower, then it eases back (at rest the newest line is at y=183)");
        ChatComponent chat = MC.f_91065_.m_93076_();
        chat.addMessage("<Alex> hi");
        chat.addMessage("<Sam> hello");
        MC.inWorld = true;
        System.out.printf("backlog, first frame: newest line y=%.1f%n", MC.renderFrame().drawn.get(0).y1());
        for (int burst : new int[] {1, 4}) {
            for (int i = 1; i <= burst; i++) {
                chat.addMessage("<Alex> message " + i + " of " + burst);
            }
            StringBuilder line = new StringBuilder(burst + " new line(s): newest line y=");
            for (double t : new double[] {0.02, 0.05, 0.1, 0.2, 0.5}) {
                line.append(String.format(" %.1f", MC.renderFor(t).drawn.get(0).y1()));
            }
            System.out.println(line);
        }
        System.out.println("== Chat screen: a new chat screen is drawn 12 px lower and rises over 0.22 s (input line at rest: y=228)");
        for (int i = 1; i <= 2; i++) {
            MC.setScreen(new ChatScreen(""));
            StringBuilder line = new StringBuilder("chat screen " + i + ": input line y=");
            for (double t : new double[] {0.02, 0.05, 0.1, 0.1, 0.2}) {
                line.append(String.format(" %.1f", MC.renderFor(t).find("> ").y1()));
            }
            System.out.println(line);
        }
        MC.setScreen(null);
        MC.inWorld = false;
    }

    private static void loadingScreens() {
        System.out.println("== Loading screens, drawn by the mod: a 12-spoke spinner, the title pulsing with 0-3 dots, the"
                + " percentage and bar (140 px) gliding, all fading in over 0.3 s");
        MC.setScreen(new GenericDirtMessageScreen(Component.literal("Saving world...")));
        for (int i = 0; i < 4; i++) {
            printLoading(MC.renderFor(0.1 + 0.1 * i));
        }
        StoringChunkProgressListener progress = new StoringChunkProgressListener();
        MC.setScreen(new LevelLoadingScreen(progress));
        for (int percent : new int[] {0, 40, 100}) {
            progress.setProgress(percent);
            System.out.println("listener at " + percent + "%:");
            for (double t : new double[] {0.1, 0.2, 0.4, 0.8}) {
                printLoading(MC.renderFor(t));
            }
        }
        MC.setScreen(null);
    }

    /** The texts (with alpha), the bar's fill width, and the alpha of each spinner spoke, from the top one clockwise. */
    private static void printLoading(GuiGraphics g) {
        StringBuilder texts = new StringBuilder();
        StringBuilder spokes = new StringBuilder();
        float bar = 0;
        int barRects = 0;
        for (GuiGraphics.Drawn d : g.drawn) {
            if (d.text() != null) {
                texts.append(String.format("\"%s\" a=%.2f  ", d.text(), d.alpha()));
            } else if (d.y1() == 159f && ++barRects == 2) {
                bar = d.x2() - d.x1(); // the track first, then the fill
            } else if (d.y1() < 110f && d.x2() - d.x1() < 20f) {
                spokes.append(String.format(" %.2f", d.alpha()));
            }
        }
        System.out.printf("  %sbar %.0f; spokes%s%n", texts, bar, spokes);
    }
}
