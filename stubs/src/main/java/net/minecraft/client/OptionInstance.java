// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client;

public class OptionInstance<T> {
    private final T value;

    public OptionInstance(T value) { this.value = value; }

    public T m_231551_() { return value; }
}
