/*
 * Mixin accessor: casting a ChatComponent to this interface gives callers its wrapped chat line
 * list.
 */
package com.raltaria.mixin;

import java.util.List;

import net.minecraft.client.GuiMessage;
import net.minecraft.client.gui.components.ChatComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the {@code trimmedMessages} list of {@link ChatComponent}.
 */
@Mixin(ChatComponent.class)
public interface ChatComponentAccessor {

    /**
     * The annotation names the target field, and Mixin generates this getter when the class loads.
     */
    @Accessor("trimmedMessages")
    List<GuiMessage.Line> animationmod$getTrimmedMessages();
}
