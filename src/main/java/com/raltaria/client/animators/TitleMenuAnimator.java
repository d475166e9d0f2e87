/*
 * Plays a staggered entrance on each TitleScreen instance by advancing a per-screen clock and
 * writing rise and fade values into every widget's WidgetFx. Unlike the generic screen intro, it
 * uses only eased curves, with no spring and no pose change. Once all widgets have reached t = 1,
 * that screen's state is marked finished and its widgets are no longer written.
 */
package com.raltaria.client.animators;

import com.raltaria.client.fx.WidgetFx;
import com.raltaria.client.motion.Ease;
import com.raltaria.client.motion.Motion;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Dedicated entrance for the title screen: every widget rises into place with
 * a back-out overshoot, staggered so the menu assembles piece by piece after a
 * short beat. It drives the shared widget-motion values
 * ({@link WidgetFx#introOffsetY}/{@link WidgetFx#introAlpha}).
 */
public final class TitleMenuAnimator {

    private static final float START_DELAY = 0.12f;
    private static final float RISE_DISTANCE = 30f;
    private static final float WIDGET_DURATION = 0.55f;
    private static final float STAGGER_STEP = 0.060f;
    private static final int STAGGER_CAP = 9;

    /**
     * Weak keys drop a title screen's state once nothing else references that screen.
     */
    private static final Map<TitleScreen, State> STATES = new WeakHashMap<>();

    private static final class State {
        float time;
        boolean finished;
    }

    private TitleMenuAnimator() {
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderPre(ScreenEvent.Render.Pre event) {
        if (!(event.getScreen() instanceof TitleScreen title)) {
            return;
        }
        State state = STATES.computeIfAbsent(title, k -> new State());
        if (state.finished) {
            return;
        }
        state.time += Motion.delta();

        boolean allDone = true;
        int index = 0;
        for (GuiEventListener listener : title.m_6702_()) {
            if (!(listener instanceof AbstractWidget widget)) {
                continue;
            }
            // The delay is 0.12 + min(index, 9) * 0.06. Index 4 starts at 0.36 s, and every widget
            // from index 9 on starts at 0.66 s.
            float delay = START_DELAY + Math.min(index, STAGGER_CAP) * STAGGER_STEP;
            index++;
            // Before its delay, t clamps to 0, which holds the widget at the full 30-unit offset
            // with zero fade.
            float t = Ease.clamp01((state.time - delay) / WIDGET_DURATION);
            WidgetFx fx = WidgetFx.of(widget);
            if (t >= 1f) {
                fx.introOffsetY = 0f;
                fx.introAlpha = 1f;
            } else {
                allDone = false;
                fx.introOffsetY = (1f - Ease.backOut(t)) * RISE_DISTANCE;
                // Because t is multiplied by 1.5, the fade reaches full at t = 2/3, ahead of the
                // rise.
                fx.introAlpha = Ease.expoOut(Math.min(1f, t * 1.5f));
            }
        }
        // Requiring index > 0 keeps a title screen that renders before it has any widgets from
        // being marked finished with nothing animated.
        if (allDone && index > 0) {
            state.finished = true;
        }
    }
}
