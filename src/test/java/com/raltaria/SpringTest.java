/*
 * Checks Spring. Its motion should be close to the same at 30 and 144 updates a second, it should
 * settle exactly on its target, and a single long step should count as only a tenth of a second.
 */
package com.raltaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.client.motion.Spring;

import org.junit.jupiter.api.Test;

class SpringTest {

    private static Spring run(int framesPerSecond, float seconds) {
        Spring spring = Spring.of(0f, 0.3f, 0.8f);
        spring.setTarget(1f);
        // 0.2 s gives 6 steps at 30 a second and 29 at 144, about 0.201 s, so the runs differ
        // slightly and the check allows 0.01.
        for (int i = 0; i < Math.round(seconds * framesPerSecond); i++) {
            spring.update(1f / framesPerSecond);
        }
        return spring;
    }

    @Test
    void movesAlikeAtAnyFrameRateAndSettlesOnTarget() {
        assertEquals(run(30, 0.2f).value(), run(144, 0.2f).value(), 0.01f);
        Spring settled = run(30, 2f);
        assertTrue(settled.isSettled());
        assertEquals(1f, settled.value());
    }

    @Test
    void longFrameIsCappedAtATenthOfASecond() {
        Spring stalled = Spring.of(0f, 0.3f, 0.8f);
        stalled.setTarget(1f);
        // A 5 s step must match run(10, 0.1f), which is one step of 0.1 s.
        stalled.update(5f);
        assertEquals(run(10, 0.1f).value(), stalled.value());
    }
}
