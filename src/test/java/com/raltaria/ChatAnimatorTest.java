package com.raltaria;

import static com.raltaria.Client.MC;
import static com.raltaria.Client.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.ChatScreen;

import org.junit.jupiter.api.Test;

class ChatAnimatorTest {

    /** Where the newest chat line is drawn; 183 at rest. */
    private static float newestLineY(GuiGraphics g) {
        // Every message here begins with "<", so the first matching drawing is taken as the newest
        // line.
        return g.find("<").y1();
    }

    @Test
    void newLinesSlideTheChatDownCappedAtTwoLinesButNotTheFirstBacklogEvenAtTheLineCap() {
        ChatComponent chat = MC.f_91065_.m_93076_();
        chat.addMessage("<a> old");
        chat.addMessage("<a> older");
        MC.setScreen(null);
        MC.inWorld = true;
        // The two lines added before the first HUD frame count as a backlog, so they show at rest.
        assertEquals(183f, newestLineY(MC.renderFrame()));

        chat.addMessage("<a> new");
        // One new line pushes the chat 9 px; the 2.01 tolerance allows for easing already done in
        // this frame.
        assertEquals(183f + 9f, newestLineY(MC.renderFrame()), 2.01f);
        assertEquals(183f, newestLineY(MC.renderFor(1)));

        for (int i = 0; i < 5; i++) {
            chat.addMessage("<a> burst");
        }
        // Five new lines would push 45 px, but the push is capped at two lines, 18 px.
        assertEquals(183f + 18f, newestLineY(MC.renderFrame()), 2.01f);
        assertEquals(183f, newestLineY(MC.renderFor(1)));

        // A hundred lines fill the chat to its line cap, and a further line must still slide by
        // one line.
        for (int i = 0; i < 100; i++) {
            chat.addMessage("<a> history");
        }
        MC.renderFor(1);
        chat.addMessage("<a> past the cap");
        assertEquals(183f + 9f, newestLineY(MC.renderFrame()), 2.01f);
        // The client is shared by all tests, so the HUD is switched off again.
        MC.inWorld = false;
    }

    @Test
    void eachNewChatScreenRisesIntoPlaceWithItsPosePopped() {
        // A second pass with a fresh screen shows the rise replays for each instance.
        for (int i = 0; i < 2; i++) {
            GuiGraphics g = open(new ChatScreen("hi"));
            // At rest the input line is at 228, so this expects it more than 6 px lower.
            assertTrue(g.find("> hi").y1() > 234f, "starts lower: " + g.find("> hi"));
            // Depth 0 means every pose pushed while drawing was popped.
            assertEquals(0, g.m_280168_().depth());
            g = MC.renderFor(0.3);
            assertEquals(228f, g.find("> hi").y1());
            assertEquals(0, g.m_280168_().depth());
        }
    }
}
