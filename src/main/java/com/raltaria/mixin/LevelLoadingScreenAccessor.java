/*
 * Mixin accessor: casting a LevelLoadingScreen to this interface lets callers read the listener
 * that stores chunk loading progress.
 */
package com.raltaria.mixin;

import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.server.level.progress.StoringChunkProgressListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the {@code progressListener} of {@link LevelLoadingScreen}.
 */
@Mixin(LevelLoadingScreen.class)
public interface LevelLoadingScreenAccessor {

    /**
     * Mixin generates this getter at load time, and it fails to apply if the named field is
     * absent.
     */
    @Accessor("progressListener")
    StoringChunkProgressListener animationmod$getProgressListener();
}
