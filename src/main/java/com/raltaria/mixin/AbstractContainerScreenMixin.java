package com.raltaria.mixin;

import com.raltaria.client.fx.SlotFx;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies {@link SlotFx} while a container screen draws: each slot's contents are scaled about the
 * slot's centre, and the carried stack about its own.
 *
 * <p>It pushes a pose transform around each draw and pops it when the draw returns.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin {

    /** The pose pushed for the draw in progress, or null. */
    @Unique
    private PoseStack animationmod$pushed;

    @Inject(method = "renderSlot(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/world/inventory/Slot;)V",
            at = @At("HEAD"))
    private void animationmod$scaleSlot(GuiGraphics g, Slot slot, CallbackInfo ci) {
        // A slot's item is 16 by 16 from the slot's corner.
        animationmod$push(g, SlotFx.get(slot), slot.f_40220_ + 8f, slot.f_40221_ + 8f);
    }

    @Inject(method = "renderFloatingItem(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V",
            at = @At("HEAD"))
    private void animationmod$scaleCarried(GuiGraphics g, ItemStack stack, int x, int y, String altText, CallbackInfo ci) {
        animationmod$push(g, SlotFx.carriedScale(), x + 8f, y + 8f);
    }

    @Inject(method = {"renderSlot(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/world/inventory/Slot;)V",
            "renderFloatingItem(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V"},
            at = @At("RETURN"))
    private void animationmod$restore(CallbackInfo ci) {
        if (this.animationmod$pushed != null) {
            this.animationmod$pushed.m_85849_();
            this.animationmod$pushed = null;
        }
    }

    /** Scales about (cx, cy); a scale within 0.001 of 1 pushes nothing. */
    @Unique
    private void animationmod$push(GuiGraphics g, float scale, float cx, float cy) {
        this.animationmod$pushed = null;
        if (Math.abs(scale - 1f) > 0.001f) {
            PoseStack pose = g.m_280168_();
            pose.m_85836_();
            pose.m_252880_(cx, cy, 0f);
            pose.m_85841_(scale, scale, 1f);
            pose.m_252880_(-cx, -cy, 0f);
            this.animationmod$pushed = pose;
        }
    }
}
