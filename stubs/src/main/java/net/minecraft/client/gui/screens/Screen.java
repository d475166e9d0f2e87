// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen implements ContainerEventHandler, Renderable {
    private final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    /** Width and height of the GUI. */
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component m_96636_() { return title; }

    @Override
    public List<? extends GuiEventListener> m_6702_() { return children; }

    protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    /** Called when the screen is shown: takes the GUI size, then builds the widgets in init(). */
    public final void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    /** Renders each renderable child. */
    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener child : children) {
            if (child instanceof Renderable renderable) {
                renderable.render(g, mouseX, mouseY, partialTick);
            }
        }
    }

    /** The dirt backdrop. */
    public void m_280039_(GuiGraphics g) {
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xFF40302A);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }
}
