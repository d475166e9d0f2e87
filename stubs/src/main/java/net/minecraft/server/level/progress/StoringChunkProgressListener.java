// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.server.level.progress;

public class StoringChunkProgressListener {
    private int progress;

    /** Percentage of the spawn chunks loaded. */
    public int m_9674_() { return progress; }

    /** The loading world reports its progress. */
    public void setProgress(int percent) { progress = percent; }
}
