/*
 * For LevelLoadingScreen and GenericDirtMessageScreen, cancels the pre-render event and draws the
 * frame itself. The frame has the backdrop, a spinner and a pulsing title, plus a percentage and
 * bar on the chunk screen. A static clock and progress spring are reset whenever a different
 * screen instance appears, so the fade restarts for each new loading screen. Every element's alpha
 * is scaled by fade, which rises from 0 to 1 over the first 0.30 s.
 */
package com.raltaria.client.animators;

import com.raltaria.client.motion.Ease;
import com.raltaria.client.motion.Motion;
import com.raltaria.client.motion.Spring;
import com.raltaria.mixin.LevelLoadingScreenAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.progress.StoringChunkProgressListener;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.joml.Quaternionf;

/**
 * Takes over {@link LevelLoadingScreen} and {@link GenericDirtMessageScreen},
 * replacing their rendering with a fading spinner and a pulsing title with
 * animated trailing dots.
 *
 * <p>On the chunk-loading screen the progress (read from its
 * {@link StoringChunkProgressListener} through an accessor) is also shown as a
 * percentage and a bar, both driven by a spring so the value glides instead of
 * stepping.
 */
public final class WorldLoadingAnimator {

    private static final int BAR_WIDTH = 140;
    private static final int BAR_HEIGHT = 3;

    /**
     * Twelve rotations 30 degrees apart, covering a full turn, built once when the class loads.
     */
    private static final Quaternionf[] SPOKE_ROT = new Quaternionf[12];
    static {
        for (int i = 0; i < 12; i++) {
            SPOKE_ROT[i] = Axis.f_252403_.m_252977_(i * 30f);
        }
    }

    /**
     * Compared by reference to detect a new screen instance, which resets the clock and progress.
     */
    private static Screen lastScreen;
    private static float time;
    private static final Spring progress = Spring.of(0f, 0.6f, 1f);

    private WorldLoadingAnimator() {
    }

    @SubscribeEvent
    public static void onRenderPre(ScreenEvent.Render.Pre event) {
        Screen screen = event.getScreen();
        boolean chunkScreen = screen instanceof LevelLoadingScreen;
        if (!chunkScreen && !(screen instanceof GenericDirtMessageScreen)) {
            return;
        }
        if (screen != lastScreen) {
            lastScreen = screen;
            time = 0f;
            // Snapping to 0 makes a new screen's bar start empty instead of gliding down from the
            // previous screen's value.
            progress.snap(0f);
        }
        float dt = Motion.delta();
        time += dt;
        float fade = Ease.clamp01(time / 0.30f);

        event.setCanceled(true); // replace vanilla's own rendering of the screen

        GuiGraphics g = event.getGuiGraphics();
        Font font = Minecraft.m_91087_().f_91062_;
        int cx = screen.f_96543_ / 2;
        int cy = screen.f_96544_ / 2;

        screen.m_280039_(g); // keep the vanilla backdrop

        drawSpinner(g, cx, cy - 34, fade);

        String label = screen.m_96636_().getString();
        // A blank title falls back to the "menu.loadingLevel" translation.
        if (label.isBlank()) {
            label = Component.m_237115_("menu.loadingLevel").getString();
        }
        drawTitle(g, font, label, cx, cy - 4, fade);

        if (chunkScreen) {
            StoringChunkProgressListener listener =
                    ((LevelLoadingScreenAccessor) screen).animationmod$getProgressListener();
            int pct = listener == null ? 0 : listener.m_9674_();
            // A null listener counts as 0. The value is clamped to 0..100 and then divided, so 42
            // becomes 0.42 and 250 becomes 1.0.
            progress.setTarget(Math.max(0, Math.min(100, pct)) / 100f);
            progress.update(dt);
            // Clamped so that a spring value outside 0..1 never shows, for example, as 101%.
            float p = Ease.clamp01(progress.value());
            drawPercent(g, font, Math.round(p * 100f), cx, cy + 16, fade);
            drawBar(g, p, cx, cy + 38, fade);
        }
    }

    /** Twelve spokes around the center with a trailing fade; rotations are precomputed. */
    private static void drawSpinner(GuiGraphics g, int cx, int cy, float fade) {
        PoseStack pose = g.m_280168_();
        float wave = time * 0.9f;
        for (int i = 0; i < 12; i++) {
            // Each spoke is offset by i / 12 of a cycle, and wave advances 0.9 cycles per second,
            // about 1.11 s per turn. Phase 0 gives full alpha, while phase 0.5 gives 0.15 + 0.85 *
            // 0.25 = 0.3625 times fade.
            float phase = ((i / 12f) + wave) % 1f;
            float tail = 1f - phase;
            float alpha = fade * (0.15f + 0.85f * (tail * tail));
            pose.m_85836_();
            pose.m_252880_(cx, cy, 0f);
            pose.m_252781_(SPOKE_ROT[i]);
            // The spoke spans x -1 to 1 and y -15 to -8 around the rotated centre, so each one
            // sits 8 to 15 units out.
            g.m_280509_(-1, -15, 1, -8, argb(alpha, 0xFFFFFF));
            pose.m_85849_();
        }
    }

    private static void drawTitle(GuiGraphics g, Font font, String label, int cx, int y, float fade) {
        // Pulse swings between 0.4 and 1.0 with a period of 2 s, because sin has period 2π and
        // time is multiplied by π.
        float pulse = 0.7f + 0.3f * (float) Math.sin(time * Math.PI);
        float alpha = fade * pulse;
        if (alpha < 0.05f) {
            return;
        }
        String base = label;
        // Trailing dots are stripped so the animated dots replace them; "Loading..." becomes
        // "Loading".
        while (base.endsWith(".")) {
            base = base.substring(0, base.length() - 1);
        }
        int color = argb(alpha, 0xE8F0FF);
        g.m_280137_(font, base, cx, y, color);
        // Cycles through 0 to 3 dots, changing every 0.4 s. At time 1.3 the value is (int) 3.25 %
        // 4, which is 3 dots.
        int dots = (int) (time * 2.5f) % 4;
        if (dots > 0) {
            // Placed just right of the centred base text: half its width plus one unit from cx.
            g.m_280488_(font, ".".repeat(dots), cx + font.m_92895_(base) / 2 + 1, y, color);
        }
    }

    private static void drawPercent(GuiGraphics g, Font font, int pct, int cx, int y, float fade) {
        if (fade < 0.05f) {
            return;
        }
        PoseStack pose = g.m_280168_();
        pose.m_85836_();
        pose.m_252880_(cx, y, 0f);
        // Scaled after translating, so the 1.6x text stays centred on cx at y.
        pose.m_85841_(1.6f, 1.6f, 1f);
        g.m_280137_(font, pct + "%", 0, 0, argb(fade, 0xFFFFFF));
        pose.m_85849_();
    }

    private static void drawBar(GuiGraphics g, float p, int cx, int y, float fade) {
        // Centres the bar: x0 is cx - 70.
        int x0 = cx - BAR_WIDTH / 2;
        int track = argb(fade * 0.22f, 0xFFFFFF);
        // The first call is inset by one unit horizontally and the second by one unit vertically.
        // Together they span the full bar but leave its four corner units out.
        g.m_280509_(x0 + 1, y, x0 + BAR_WIDTH - 1, y + BAR_HEIGHT, track);
        g.m_280509_(x0, y + 1, x0 + BAR_WIDTH, y + BAR_HEIGHT - 1, track);
        // For example, p = 0.5 gives 70 units. A width of 1 or less is skipped because the inset
        // call would span zero or negative width.
        int fillWidth = (int) (p * BAR_WIDTH);
        if (fillWidth <= 1) {
            return;
        }
        int fill = argb(fade, 0xFFFFFF);
        g.m_280509_(x0 + 1, y, x0 + fillWidth - 1, y + BAR_HEIGHT, fill);
        g.m_280509_(x0, y + 1, x0 + fillWidth, y + BAR_HEIGHT - 1, fill);
    }

    private static int argb(float alpha, int rgb) {
        // Alpha is clamped to 0..1 and truncated: 0.5 gives 127. It occupies the top byte, above
        // the masked 24-bit colour.
        int a = (int) (Ease.clamp01(alpha) * 255f);
        return (a << 24) | (rgb & 0xFFFFFF);
    }
}
