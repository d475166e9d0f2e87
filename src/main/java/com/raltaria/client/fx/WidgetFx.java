package com.raltaria.client.fx;

import com.raltaria.client.motion.Spring;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;

/**
 * Hover / press feel state for a single widget, plus the intro values applied by
 * {@code AbstractWidgetMixin}:
 *
 * <ul>
 *   <li><b>Hover grow + press shrink</b> — the hovered widget eases up to ~+4.5%;
 *       while held the scale dips to ~0.93, via two springs.</li>
 * </ul>
 *
 * The response is scaled by widget width at render time (full for ordinary
 * buttons, a gentler 0.5x for wide widgets) and skipped for text inputs. State is
 * pure data plus two {@link Spring}s; eligibility is re-read each tick instead of persisted.
 */
public final class WidgetFx {

    public final Spring hover = Spring.of(0f, 0.30f, 0.80f);
    public final Spring press = Spring.of(0f, 0.16f, 0.55f);

    private boolean pressed;

    /** Vertical intro offset in screen px. */
    public float introOffsetY = 0f;
    /** Intro scale multiplier. */
    public float introScale = 1f;
    /** Intro alpha multiplier. */
    public float introAlpha = 1f;

    private static final float HOVER_GROW = 0.045f; // ~+4.5% hovered scale
    private static final float PRESS_SHRINK = 0.07f; // ~0.93 held scale

    // Keyed by widget with weak keys so discarded widgets free their entries.
    // Render-thread only.
    private static final Map<AbstractWidget, WidgetFx> STATES = new WeakHashMap<>();

    private WidgetFx() {
    }

    /** The state for a widget, created on demand. */
    public static WidgetFx of(AbstractWidget widget) {
        // Unlike forRender, this adds state whatever the widget's eligibility.
        return STATES.computeIfAbsent(widget, k -> new WidgetFx());
    }

    /**
     * Render-time accessor: creates state only when the widget is presently hovered or
     * focused and eligible, so idle widgets allocate nothing. Steps and returns the state,
     * or returns {@code null} when there is none.
     */
    public static WidgetFx forRender(AbstractWidget widget, float dt) {
        WidgetFx fx = STATES.get(widget);
        if (fx == null) {
            // A plain lookup never allocates. A widget without state gets one only when eligible
            // and m_198029_ returns true. After that it is stepped every frame, even when idle.
            if (!feelEligible(widget) || !widget.m_198029_()) {
                return null;
            }
            fx = new WidgetFx();
            STATES.put(widget, fx);
        }
        fx.tick(widget, dt);
        return fx;
    }

    /**
     * Marks the widget pressed, so its press spring follows through to the held
     * (shrunk) state.
     */
    public static void press(AbstractWidget widget) {
        of(widget).pressed = true;
    }

    /** Releases every held press. */
    public static void releaseAll() {
        for (WidgetFx fx : STATES.values()) {
            // Only the flag is cleared; on later ticks the press spring eases back to 0 rather
            // than jumping.
            fx.pressed = false;
        }
    }

    /** Advances the feel springs for one frame; the intro is driven elsewhere. */
    public void tick(AbstractWidget widget, float dt) {
        boolean eligible = feelEligible(widget);
        hover.setTarget(eligible && widget.m_198029_() ? 1f : 0f);
        // An EditBox can still get state through press() or of(). Gating both targets here keeps
        // its springs at rest.
        press.setTarget(eligible && pressed ? 1f : 0f);

        hover.update(dt);
        press.update(dt);
    }

    /** Combined hover-growth x press-shrink scale, width-aware; ~1 when idle. */
    public float feelScale(AbstractWidget widget) {
        // Widths above 155 halve both effects. A fully hovered, held wide widget scales by 1.0225
        // × 0.965 ≈ 0.987, instead of 1.045 × 0.93 ≈ 0.972.
        float amp = widget.m_5711_() > 155 ? 0.5f : 1f; // wide widgets feel gentler
        return (1f + HOVER_GROW * amp * hover.value()) * (1f - PRESS_SHRINK * amp * press.value());
    }

    /** Widgets that get the feel; text inputs are excluded. */
    private static boolean feelEligible(AbstractWidget widget) {
        return !(widget instanceof EditBox);
    }
}
