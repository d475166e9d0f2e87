package com.raltaria.client.animators;

import com.raltaria.client.fx.WidgetFx;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Responds to the actual mouse-button events: on a left-button press the
 * visible widget under the cursor is marked pressed, and on any release or
 * screen close every pressed widget is released again.
 */
public final class ButtonFeelAnimator {

    private ButtonFeelAnimator() {
    }

    @SubscribeEvent
    public static void onMouseDown(ScreenEvent.MouseButtonPressed.Pre event) {
        // Only left presses mark a widget. Releases of any button still clear every pressed
        // widget.
        if (event.getButton() != 0) {
            return;
        }
        AbstractWidget hit = findWidgetAt(event.getScreen(), event.getMouseX(), event.getMouseY());
        if (hit != null) {
            WidgetFx.press(hit);
        }
    }

    @SubscribeEvent
    public static void onMouseUp(ScreenEvent.MouseButtonReleased.Pre event) {
        // Any release clears all pressed widgets, so nothing stays pressed even if the cursor has
        // left it.
        WidgetFx.releaseAll();
    }

    @SubscribeEvent
    public static void onScreenClosing(ScreenEvent.Closing event) {
        // A screen can close between press and release, which would otherwise leave a widget
        // pressed.
        WidgetFx.releaseAll();
    }

    /** Depth-first hit test that descends into nested containers. */
    private static AbstractWidget findWidgetAt(ContainerEventHandler container, double mx, double my) {
        for (GuiEventListener child : container.m_6702_()) {
            // The first match in listener order wins. A container is still searched when its own
            // flag or point test fails.
            if (child instanceof AbstractWidget widget && widget.f_93624_ && widget.m_5953_(mx, my)) {
                return widget;
            }
            if (child instanceof ContainerEventHandler nested) {
                AbstractWidget found = findWidgetAt(nested, mx, my);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
