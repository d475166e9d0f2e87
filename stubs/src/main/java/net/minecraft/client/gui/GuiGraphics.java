// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

/** Records what is drawn, each box after the pose transform, so a run can print it and a test read it. */
public class GuiGraphics {

    /** One fill (text null), text or item, as the corners of its box on screen. */
    public record Drawn(String text, float x1, float y1, float x2, float y2, int color) {
        public float alpha() { return (color >>> 24) / 255f; }

        @Override
        public String toString() {
            return String.format("%s (%.1f,%.1f)-(%.1f,%.1f) a=%.2f", text == null ? "fill" : '"' + text + '"',
                    x1, y1, x2, y2, alpha());
        }
    }

    private final PoseStack pose = new PoseStack();
    public final List<Drawn> drawn = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { record(null, x1, y1, x2, y2, color); }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        record(text, x, y, x + font.m_92895_(text), y + font.lineHeight, color);
        return x + font.m_92895_(text);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280488_(font, text, x - font.m_92895_(text) / 2, y, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            record(stack.toString(), x, y, x + 16, y + 16, 0xFFFFFFFF);
        }
    }

    /** The first recorded text or item that starts with the given text, or null. */
    public Drawn find(String text) {
        return drawn.stream().filter(d -> d.text != null && d.text.startsWith(text)).findFirst().orElse(null);
    }

    private void record(String text, float x1, float y1, float x2, float y2, int color) {
        Vector3f a = pose.pose().transformPosition(new Vector3f(x1, y1, 0f));
        Vector3f b = pose.pose().transformPosition(new Vector3f(x2, y2, 0f));
        drawn.add(new Drawn(text, a.x, a.y, b.x, b.y, color));
    }
}
