// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client;

import java.util.concurrent.locks.LockSupport;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The client: a 320x240 GUI, the open screen, the mouse, and a frame loop paced at 60 a second. */
public class Minecraft {
    private static final long FRAME_NANOS = 1_000_000_000L / 60;
    private static Minecraft instance;

    public final Gui f_91065_ = new Gui();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final int width = 320;
    public final int height = 240;
    /** The HUD, and so the chat, is drawn only while a world is loaded. */
    public boolean inWorld;
    public Screen screen;
    private double mouseX;
    private double mouseY;
    private long nextFrame;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public void setScreen(Screen next) {
        if (screen != null) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(screen));
        }
        screen = next;
        if (next != null) {
            next.init(width, height);
        }
    }

    /** Renders one frame, waiting for its turn, and returns what was drawn. */
    public GuiGraphics renderFrame() {
        long wait = nextFrame - System.nanoTime();
        if (wait > 0) {
            LockSupport.parkNanos(wait);
        }
        nextFrame = Math.max(System.nanoTime(), nextFrame) + FRAME_NANOS;
        GuiGraphics g = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
        if (inWorld) {
            f_91065_.render(g, height);
        }
        if (screen != null) {
            int mx = (int) mouseX;
            int my = (int) mouseY;
            if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(screen, g, mx, my))) {
                screen.render(g, mx, my, 0f);
            }
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, g, mx, my));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        return g;
    }

    /** Renders frames for the given seconds and returns the last one's drawing. */
    public GuiGraphics renderFor(double seconds) {
        GuiGraphics g = renderFrame();
        for (int i = 1; i < Math.round(seconds * 60); i++) {
            g = renderFrame();
        }
        return g;
    }

    public void moveMouse(double x, double y) {
        mouseX = x;
        mouseY = y;
    }

    public void pressMouse(int button) {
        if (screen != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button))) {
            screen.mouseClicked(mouseX, mouseY, button);
        }
    }

    public void releaseMouse(int button) {
        if (screen != null) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonReleased.Pre(screen, mouseX, mouseY, button));
        }
    }
}
