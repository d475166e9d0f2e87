// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.network.chat;

import java.util.Map;

@FunctionalInterface
public interface Component {
    /** The client's language: the translations the host shows. */
    Map<String, String> LANGUAGE = Map.of("menu.loadingLevel", "Loading world");

    String getString();

    static Component literal(String text) { return () -> text; }

    /** A translated text; an unknown key shows as itself. */
    static Component m_237115_(String key) { return () -> LANGUAGE.getOrDefault(key, key); }
}
