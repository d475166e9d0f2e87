// Stand-in of Forge 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
