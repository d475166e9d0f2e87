package com.raltaria;

import static com.raltaria.Client.MC;
import static com.raltaria.Client.open;
import static com.raltaria.Client.scale;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ScreenAnimatorsTest {

    /** A group of widgets inside a screen. */
    private record Group(Button button) implements ContainerEventHandler, Renderable {
        @Override
        public List<? extends GuiEventListener> m_6702_() { return List.of(button); }

        @Override
        public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) { button.render(g, mouseX, mouseY, partialTick); }
    }

    /** A connection screen (it gets no intro), its widgets kept across openings. */
    private static final class Buttons extends ConnectScreen {
        final Button small = new Button(10, 10, 100, 20, Component.literal("Small"));
        final Button wide = new Button(10, 40, 200, 20, Component.literal("Wide"));
        final EditBox box = new EditBox(10, 70, 100, 20, Component.literal("Box"));
        final Group group = new Group(new Button(10, 100, 100, 20, Component.literal("Nested")));

        @Override
        protected void init() {
            List.of(small, wide, box, group).forEach(this::addRenderableWidget);
        }
    }

    @Test
    void titleEntranceStaggersAndPlaysOncePerInstance() {
        TitleScreen title = new TitleScreen();
        open(title);
        // 0.2 s is 12 frames at 60 a second.
        GuiGraphics g = MC.renderFor(0.2);
        assertTrue(g.find("Singleplayer").y1() < 140f, "the first has started");
        // 216 is the Quit Game resting 186 plus the 30 px drop, so it has not started moving yet.
        assertEquals(216f, g.find("Quit Game").y1(), 0.01f, "the fourth waits its turn");
        g = MC.renderFor(1.3);
        assertEquals(114f, g.find("Singleplayer").y1(), 0.01f);
        assertEquals(186f, g.find("Quit Game").y1(), 0.01f);
        assertEquals(1f, g.find("Quit Game").alpha());

        // Reopening the same instance must show the buttons at rest, while a new instance starts
        // 30 px low at 144.
        g = open(title);
        assertEquals(114f, g.find("Singleplayer").y1(), 0.01f, "the same instance does not replay");
        assertEquals(144f, open(new TitleScreen()).find("Singleplayer").y1(), 0.01f);
    }

    @Test
    void screenIntroPopsOtherScreensOnly() {
        Screen plain = new Screen(Component.literal("Plain")) {
            @Override
            protected void init() {
                addRenderableWidget(new Button(110, 110, 100, 20, Component.literal("Go")));
            }
        };
        GuiGraphics g = open(plain);
        // The label's scale is read from its drawn width over six px a character, and starts near
        // 0.95.
        assertEquals(0.95f, scale(g, "Go"), 0.02f);
        assertTrue(g.find("Go").alpha() < 0.3f);
        g = MC.renderFor(1.5);
        assertEquals(1f, scale(g, "Go"), 0.001f);
        assertEquals(116f, g.find("Go").y1(), 0.01f);
        assertEquals(1f, g.find("Go").alpha());

        // Buttons is a connection screen, so its first frame is drawn unscaled and opaque.
        g = open(new Buttons());
        assertEquals(1f, scale(g, "Small"), 0.001f);
        assertEquals(1f, g.find("Small").alpha());
    }

    @Test
    void buttonFeelFollowsHoverAndLeftPresses() {
        Buttons screen = new Buttons();
        open(screen);
        // (20, 20) is inside the Small button, which spans 10 to 110 across and 10 to 30 down.
        MC.moveMouse(20, 20);
        assertEquals(1.045f, scale(MC.renderFor(0.5), "Small"), 0.003f);
        MC.pressMouse(1);
        assertEquals(1.045f, scale(MC.renderFor(0.4), "Small"), 0.003f, "a right press does nothing");
        MC.pressMouse(0);
        // Hover and press combine: 1.045 times 0.93 is about 0.972.
        assertEquals(1.045f * 0.93f, scale(MC.renderFor(0.4), "Small"), 0.003f);
        // Releasing the right button ends the left press too.
        MC.releaseMouse(1);
        assertEquals(1.045f, scale(MC.renderFor(0.5), "Small"), 0.003f, "any release lets go");

        // Switching screens while the left button is held, then back, must drop the press.
        MC.pressMouse(0);
        MC.setScreen(new ConnectScreen());
        MC.setScreen(screen);
        assertEquals(1.045f, scale(MC.renderFor(0.5), "Small"), 0.003f, "closing the screen lets go");

        // (20, 50) is on the 200 px Wide button, which gets half of each effect, 1.0225 on hover
        // and 0.965 on press.
        MC.moveMouse(20, 50);
        MC.pressMouse(0);
        assertEquals(1.0225f * 0.965f, scale(MC.renderFor(0.5), "Wide"), 0.003f, "a wide widget gets half");
        MC.releaseMouse(0);
        MC.moveMouse(20, 80);
        MC.pressMouse(0);
        assertEquals(1f, scale(MC.renderFor(0.5), "Box"), 0.001f, "a text box gets none");
        MC.releaseMouse(0);
        MC.moveMouse(20, 110);
        // Half a second of hover first, so the nested button has grown before the press.
        MC.renderFor(0.5);
        MC.pressMouse(0);
        assertEquals(1.045f * 0.93f, scale(MC.renderFor(0.4), "Nested"), 0.003f, "found inside its group");
        MC.releaseMouse(0);
    }
}
