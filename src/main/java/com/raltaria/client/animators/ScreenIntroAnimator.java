/*
 * Plays a one-time entrance the first time each screen that is not excluded renders. A pop spring
 * scales the whole screen around its centre, and each widget is given staggered rise and fade
 * values through WidgetFx. The per-screen state in INTROS is kept under weak keys. Once every
 * widget reaches t = 1 and the pop has settled, the screen is marked finished and left alone for
 * as long as that instance lives. The pose change made in the HIGHEST-priority Pre listener is
 * undone by the LOWEST-priority Post listener, which checks pushedPose.
 */
package com.raltaria.client.animators;

import com.raltaria.client.fx.WidgetFx;
import com.raltaria.client.motion.Ease;
import com.raltaria.client.motion.Motion;
import com.raltaria.client.motion.Spring;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.ProgressScreen;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Spring entry applied to generic screens the first time they render: the
 * whole screen scales in around its center (overshoot pop) while its widgets
 * stagger up into place behind {@link Ease#backOut}.
 *
 * <p>Title, chat and loading/connection screens are excluded (see
 * {@link #isExcluded}); some of them have their own animators.
 */
public final class ScreenIntroAnimator {

    /**
     * Offset at t = 0, which shrinks as backOut(t) approaches 1 and may overshoot past zero along
     * the way.
     */
    private static final float WIDGET_RISE = 16f;
    private static final float WIDGET_DURATION = 0.50f;
    /**
     * The delay is min(index, 10) * 0.04. Index 3 waits 0.12 s, and every widget from index 10 on
     * waits 0.40 s.
     */
    private static final float STAGGER_STEP = 0.040f;
    private static final int STAGGER_CAP = 10;

    private static final Map<Screen, Intro> INTROS = new WeakHashMap<>();

    private static final class Intro {
        final Spring pop = Spring.of(0.95f, 0.38f, 0.85f);
        float time;
        boolean finished;

        Intro() {
            this.pop.setTarget(1f);
        }
    }

    /**
     * Shared by Pre and Post. It is reset at the start of every Pre so that Post runs m_85849_
     * only after a frame where the pose was actually changed.
     */
    private static boolean pushedPose;

    private ScreenIntroAnimator() {
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderPre(ScreenEvent.Render.Pre event) {
        pushedPose = false;
        Screen screen = event.getScreen();
        if (isExcluded(screen)) {
            return;
        }
        // The intro starts on the first render of a screen instance, because its state is created
        // here on demand.
        Intro intro = INTROS.computeIfAbsent(screen, k -> new Intro());
        if (intro.finished) {
            return; // already played once this lifetime of the screen
        }

        float dt = Motion.delta();
        intro.time += dt;
        intro.pop.update(dt);
        float pop = intro.pop.value();

        // Scale the whole screen around its center.
        if (Math.abs(pop - 1f) > 0.001f) {
            PoseStack pose = event.getGuiGraphics().m_280168_();
            pose.m_85836_();
            float cx = screen.f_96543_ / 2f;
            float cy = screen.f_96544_ / 2f;
            // Translating to the centre, scaling, and then translating back scales around the
            // centre. With a width of 320, cx is 160, and x = 0 at pop 0.95 lands at 160 - 160 *
            // 0.95 = 8.
            pose.m_252880_(cx, cy, 0f);
            pose.m_85841_(pop, pop, 1f);
            pose.m_252880_(-cx, -cy, 0f);
            pushedPose = true;
        }

        // Widgets rise and fade in one after another.
        boolean widgetsDone = true;
        int index = 0;
        for (GuiEventListener listener : screen.m_6702_()) {
            if (!(listener instanceof AbstractWidget widget)) {
                continue;
            }
            float delay = Math.min(index, STAGGER_CAP) * STAGGER_STEP;
            index++;
            // For example, index 2 has a delay of 0.08, so at time 0.33 the value of t is (0.33 -
            // 0.08) / 0.5 = 0.5.
            float t = Ease.clamp01((intro.time - delay) / WIDGET_DURATION);
            WidgetFx fx = WidgetFx.of(widget);
            if (t >= 1f) {
                // Final values are written explicitly so that each widget ends exactly in place
                // and fully opaque.
                fx.introOffsetY = 0f;
                fx.introAlpha = 1f;
            } else {
                widgetsDone = false;
                fx.introOffsetY = (1f - Ease.backOut(t)) * WIDGET_RISE;
                // Because t is multiplied by 1.6, the fade finishes at t = 0.625, ahead of the
                // rise.
                fx.introAlpha = Ease.cubicOut(Math.min(1f, t * 1.6f));
            }
        }

        // Both conditions are needed. A screen with no widgets finishes as soon as the pop
        // settles.
        if (widgetsDone && intro.pop.isSettled()) {
            intro.finished = true;
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderPost(ScreenEvent.Render.Post event) {
        if (pushedPose) {
            event.getGuiGraphics().m_280168_().m_85849_();
            pushedPose = false;
        }
    }

    private static boolean isExcluded(Screen screen) {
        // TitleMenuAnimator, ChatAnimator and WorldLoadingAnimator each handle some of these
        // screens instead.
        return screen instanceof TitleScreen
                || screen instanceof ChatScreen
                || screen instanceof ConnectScreen           // connection and loading screens
                || screen instanceof GenericDirtMessageScreen
                || screen instanceof ProgressScreen
                || screen instanceof LevelLoadingScreen
                || screen instanceof ReceivingLevelScreen;
    }
}
