package com.raltaria.client.animators;

import com.raltaria.client.motion.Ease;
import com.raltaria.client.motion.Motion;
import com.raltaria.client.motion.Spring;
import com.raltaria.mixin.ChatComponentAccessor;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.GuiMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Eases the chat overlay back into place as new lines push in from the bottom,
 * and lifts the chat screen into place when it opens. The chat screen offset
 * is a pose translate pushed at {@link EventPriority#HIGHEST} and always
 * popped again at {@link EventPriority#LOWEST}.
 */
public final class ChatAnimator {

    private static final float OPEN_RISE = 12f;
    private static final float OPEN_DURATION = 0.22f;

    private static final Spring slide = Spring.of(0f, 0.32f, 1f);
    /**
     * -1 means no count has been seen yet, so the backlog already present on the first frame does
     * not slide.
     */
    private static int lastLineCount = -1;
    /** The newest line seen last frame; lines are added in front of it. */
    private static GuiMessage.Line lastNewest;
    /**
     * Weak keys drop closed screens. Each new ChatScreen instance starts at time 0 and plays the
     * rise again.
     */
    private static final Map<ChatScreen, Float> OPEN_TIME = new WeakHashMap<>();

    private static boolean pushedPose;

    private ChatAnimator() {
    }

    @SubscribeEvent
    public static void onChatOverlay(CustomizeGuiOverlayEvent.Chat event) {
        Minecraft mc = Minecraft.m_91087_();
        ChatComponent chat = mc.f_91065_.m_93076_();
        List<GuiMessage.Line> trimmed = ((ChatComponentAccessor) chat).animationmod$getTrimmedMessages();
        int lines = trimmed.size();
        // Counted as the lines ahead of last frame's newest, as the count stops growing at the list's cap.
        int seen = trimmed.indexOf(lastNewest);
        int added = seen < 0 ? lines - lastLineCount : seen;

        if (lastLineCount >= 0 && added > 0) {
            float lineHeight = (float) (9.0 * mc.f_91066_.m_232110_().m_231551_());
            // Each new line adds one line height to whatever offset remains. With a factor of 1.0,
            // two new lines from rest give 18.
            float start = slide.value() + lineHeight * added;
            // Capped at two line heights, so a burst of messages never pushes the chat more than
            // that.
            slide.launchFrom(Math.min(start, lineHeight * 2f));
            slide.setTarget(0f);
        }
        lastLineCount = lines;
        lastNewest = lines > 0 ? trimmed.get(0) : null;

        slide.update(Motion.delta());
        // Offsets under 0.01 are ignored, and the value is rounded to whole pixels.
        if (slide.value() > 0.01f) {
            event.setPosY(event.getPosY() + Math.round(slide.value()));
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderPre(ScreenEvent.Render.Pre event) {
        // Cleared every frame so the Post handler pops only what this frame pushed.
        pushedPose = false;
        if (!(event.getScreen() instanceof ChatScreen chat)) {
            return;
        }
        Float prev = OPEN_TIME.get(chat);
        float time = (prev == null ? 0f : prev) + Motion.delta();
        OPEN_TIME.put(chat, time);

        float t = Ease.clamp01(time / OPEN_DURATION);
        if (t >= 1f) {
            return;
        }
        // At t=0 the screen sits 12 lower. It reaches 0 as t reaches 1, after 0.22 s.
        float offset = (1f - Ease.cubicOut(t)) * OPEN_RISE;
        event.getGuiGraphics().m_280168_().m_85836_();
        event.getGuiGraphics().m_280168_().m_252880_(0, offset, 0);
        pushedPose = true;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderPost(ScreenEvent.Render.Post event) {
        if (pushedPose) {
            event.getGuiGraphics().m_280168_().m_85849_();
            pushedPose = false;
        }
    }
}
