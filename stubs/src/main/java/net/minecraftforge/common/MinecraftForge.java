// Stand-in of Forge 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus: screen, overlay and tick events. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
