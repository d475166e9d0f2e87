package com.raltaria.client.motion;

/**
 * A damped spring that eases a single value toward a target.
 */
public final class Spring {

    // Fixed sub-step for frame-rate-independent, stable integration.
    private static final float SUBSTEP = 1f / 240f;
    private static final float EPSILON = 0.0008f; // position convergence (~sub-pixel)
    private final float stiffness;
    private final float damping;
    private float value;
    private float velocity;
    private float target;
    private boolean settled = true;

    private Spring(float initial, float stiffness, float damping) {
        this.value = initial;
        this.target = initial;
        this.stiffness = stiffness;
        this.damping = damping;
    }

    /**
     * Creates a spring from a perceptual response time and damping fraction.
     *
     * @param response        period (s) of the undamped oscillation; smaller is snappier.
     * @param dampingFraction damping ratio: 1 critical, &lt;1 bouncy, &gt;1 sluggish.
     */
    public static Spring of(float initial, float response, float dampingFraction) {
        // Response is floored at 0.01 s so omega stays finite. For example, response 0.30 gives
        // omega ≈ 20.9 rad/s and stiffness ≈ 439, and damping fraction 0.80 then gives damping ≈
        // 33.5.
        float omega = (float) ((2 * Math.PI) / Math.max(response, 0.01f));
        float stiffness = omega * omega;
        float damping = 2f * dampingFraction * (float) Math.sqrt(stiffness);
        return new Spring(initial, stiffness, damping);
    }

    /** Sets the easing endpoint. */
    public void setTarget(float newTarget) {
        if (newTarget != this.target) {
            this.target = newTarget;
            this.settled = false;
        }
    }

    /** Jumps to [v] with no motion (cancels any animation). */
    public void snap(float v) {
        this.value = v;
        this.target = v;
        this.velocity = 0f;
        this.settled = true;
    }

    /**
     * Restarts the motion from [v] at rest, keeping the current target, so the next
     * {@link #update} eases from there toward the target.
     */
    public void launchFrom(float v) {
        this.value = v;
        this.velocity = 0f;
        this.settled = Math.abs(this.target - this.value) < EPSILON;
    }

    /**
     * Advances the simulation by [dt] seconds (capped at 0.1) using fixed sub-steps, so
     * motion is the same at any frame rate and springs cannot diverge on a long frame.
     */
    public void update(float dt) {
        if (this.settled) {
            return;
        }
        // Time beyond 0.1 s is dropped rather than caught up, so a stall pauses the motion; at
        // most about 24 sub-steps run per call.
        float remaining = Math.min(dt, 0.1f);
        while (remaining > 0f) {
            float h = Math.min(remaining, SUBSTEP);
            // Velocity is updated first, and the new velocity moves the value (semi-implicit
            // Euler).
            float force = this.stiffness * (this.target - this.value) - this.damping * this.velocity;
            this.velocity += force * h;
            this.value += velocity * h;
            remaining -= h;
        }
        // Snapping needs both a tiny speed and a tiny distance, so a fast pass through the target
        // does not stop early.
        if (Math.abs(velocity) < EPSILON * 4 && Math.abs(this.target - this.value) < EPSILON) {
            this.value = this.target;
            this.velocity = 0f;
            this.settled = true;
        }
    }

    public float value() { return value; }

    public float target() { return target; }

    public boolean isSettled() { return settled; }
}
