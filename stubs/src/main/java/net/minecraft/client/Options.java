// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client;

public class Options {
    /** The chat factor that a line's 9 px are multiplied by; 1 by default. */
    private final OptionInstance<Double> chatLineFactor = new OptionInstance<>(1.0);

    public OptionInstance<Double> m_232110_() { return chatLineFactor; }
}
