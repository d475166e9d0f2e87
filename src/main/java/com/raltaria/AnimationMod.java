package com.raltaria;

import com.raltaria.client.animators.ButtonFeelAnimator;
import com.raltaria.client.animators.ChatAnimator;
import com.raltaria.client.animators.InventoryAnimator;
import com.raltaria.client.animators.ScreenIntroAnimator;
import com.raltaria.client.animators.TitleMenuAnimator;
import com.raltaria.client.animators.WorldLoadingAnimator;
import com.raltaria.client.motion.Motion;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Entry point for the animation engine. The mod itself registers no content —
 * its only job is to wire the client-side animators onto the Forge event bus
 * during client setup. Every animator is a static {@code @SubscribeEvent}
 * sink, registered only on {@link Dist#CLIENT}.
 *
 * <p>Each animator owns a self-contained slice of the UI (screen intros,
 * button feedback, inventory motion, loading-screen takeover, chat motion,
 * title-menu stagger).
 */
@Mod(AnimationMod.MOD_ID)
public class AnimationMod {

    public static final String MOD_ID = "animationmod";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public AnimationMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Client setup fires once on the mod bus while the mod loads. The animators are registered
        // on the game bus instead, because that is where the screen and overlay events fire.
        modBus.addListener(this::clientSetup);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // Registering the classes rather than instances binds only their static @SubscribeEvent
        // methods. The client guard keeps these client-only classes from being touched on a
        // dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // Shared motion timing.
            MinecraftForge.EVENT_BUS.register(Motion.class);
            // Feature slices.
            MinecraftForge.EVENT_BUS.register(ScreenIntroAnimator.class);
            MinecraftForge.EVENT_BUS.register(TitleMenuAnimator.class);
            MinecraftForge.EVENT_BUS.register(ButtonFeelAnimator.class);
            MinecraftForge.EVENT_BUS.register(InventoryAnimator.class);
            MinecraftForge.EVENT_BUS.register(WorldLoadingAnimator.class);
            MinecraftForge.EVENT_BUS.register(ChatAnimator.class);
        });
        LOGGER.info("[Silky Animations] Spring-physics UI animation engine ready.");
    }
}
