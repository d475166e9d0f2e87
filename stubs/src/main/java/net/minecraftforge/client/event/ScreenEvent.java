// Stand-in of Forge 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() { return screen; }

    public static class Render extends ScreenEvent {
        private final GuiGraphics guiGraphics;
        private final int mouseX;
        private final int mouseY;

        protected Render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
            super(screen);
            this.guiGraphics = guiGraphics;
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public GuiGraphics getGuiGraphics() { return guiGraphics; }

        public int getMouseX() { return mouseX; }

        public int getMouseY() { return mouseY; }

        /** Cancelling it skips the screen's own rendering. */
        public static class Pre extends Render {
            public Pre(Screen screen, GuiGraphics g, int mouseX, int mouseY) { super(screen, g, mouseX, mouseY); }
        }

        public static class Post extends Render {
            public Post(Screen screen, GuiGraphics g, int mouseX, int mouseY) { super(screen, g, mouseX, mouseY); }
        }
    }

    public static class MouseInput extends ScreenEvent {
        private final double mouseX;
        private final double mouseY;
        private final int button;

        protected MouseInput(Screen screen, double mouseX, double mouseY, int button) {
            super(screen);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.button = button;
        }

        public double getMouseX() { return mouseX; }

        public double getMouseY() { return mouseY; }

        public int getButton() { return button; }
    }

    /**
     * Unlike Forge, where these two classes extend MouseInput and each also has a Post, here they
     * extend nothing, so a listener taking MouseButtonPressed or MouseButtonReleased itself gets
     * no events.
     */
    public static class MouseButtonPressed {
        public static class Pre extends MouseInput {
            public Pre(Screen screen, double mouseX, double mouseY, int button) { super(screen, mouseX, mouseY, button); }
        }
    }

    public static class MouseButtonReleased {
        public static class Pre extends MouseInput {
            public Pre(Screen screen, double mouseX, double mouseY, int button) { super(screen, mouseX, mouseY, button); }
        }
    }

    /** Posted when a screen is replaced or closed. */
    public static class Closing extends ScreenEvent {
        public Closing(Screen screen) { super(screen); }
    }
}
