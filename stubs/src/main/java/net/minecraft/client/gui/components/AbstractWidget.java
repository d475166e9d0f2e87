// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    /** Visible. */
    public boolean f_93624_ = true;
    /** Alpha the widget is drawn with. */
    protected float f_93625_ = 1f;
    protected boolean isHovered;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    protected final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) {
            return;
        }
        isHovered = m_5953_(mouseX, mouseY);
        renderWidget(g);
    }

    /** Draws the box and its label with the widget's alpha. */
    protected void renderWidget(GuiGraphics g) {
        int alpha = (int) (f_93625_ * 255f) << 24;
        g.m_280509_(x, y, x + width, y + height, alpha | 0x6F6F6F);
        g.m_280137_(Minecraft.m_91087_().f_91062_, message.getString(), x + width / 2, y + (height - 8) / 2, alpha | 0xFFFFFF);
    }

    /** Whether the point is over the visible widget. */
    public boolean m_5953_(double mouseX, double mouseY) {
        return f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** Hovered as of the last render (this host has no keyboard focus). */
    public boolean m_198029_() { return isHovered; }

    public int m_5711_() { return width; }

    public int m_93694_() { return height; }

    public int m_252754_() { return x; }

    public int m_252907_() { return y; }
}
