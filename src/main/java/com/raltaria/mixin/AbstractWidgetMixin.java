package com.raltaria.mixin;

import com.raltaria.client.fx.WidgetFx;
import com.raltaria.client.motion.Motion;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies {@link WidgetFx} to every widget render: the intro offset, scale and alpha,
 * hover growth and press shrink.
 *
 * <p>It pushes a pose transform around the widget's own draw and restores it, along with
 * the widget alpha, when the render returns.
 */
@Mixin(AbstractWidget.class)
public abstract class AbstractWidgetMixin {

    @Shadow
    protected float f_93625_;

    @Unique
    private boolean animationmod$pushed;
    @Unique
    private boolean animationmod$alphaTouched;
    @Unique
    private float animationmod$savedAlpha;

    @Inject(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIF)V", at = @At("HEAD"))
    private void animationmod$applyFx(GuiGraphics g, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        AbstractWidget self = (AbstractWidget) (Object) this;
        // The flags are reset before any early return, so the RETURN handler never pops or
        // restores for a frame that skipped the push.
        this.animationmod$pushed = false;
        this.animationmod$alphaTouched = false;
        if (!self.f_93624_) {
            return;
        }
        // Step/read the hover–press springs; null means the widget has no state yet.
        WidgetFx fx = WidgetFx.forRender(self, Motion.delta());
        if (fx == null) {
            return;
        }
        float scale = fx.introScale * fx.feelScale(self);
        float offsetY = fx.introOffsetY;
        float alphaMul = fx.introAlpha;

        // Offset, then scale about the widget's own centre.
        if (Math.abs(scale - 1f) > 0.001f || Math.abs(offsetY) > 0.01f) {
            PoseStack pose = g.m_280168_();
            pose.m_85836_();
            float cx = self.m_252754_() + self.m_5711_() / 2f;
            float cy = self.m_252907_() + self.m_93694_() / 2f;
            // The offset is applied before the centre scale, so the offset itself is not scaled.
            // Translating to the centre, scaling, then translating back scales about the centre.
            pose.m_252880_(0f, offsetY, 0f); // vertical offset only
            pose.m_252880_(cx, cy, 0f);
            pose.m_85841_(scale, scale, 1f);
            pose.m_252880_(-cx, -cy, 0f);
            this.animationmod$pushed = true;
        }

        // Only touch the alpha mid-fade (alphaMul < 1); the 0.045 floor keeps the widget
        // from vanishing entirely.
        if (alphaMul < 0.999f) {
            // The original alpha is saved so RETURN restores it exactly. For example, alpha 1 with
            // introAlpha 0.02 draws at the 0.045 floor.
            this.animationmod$savedAlpha = this.f_93625_;
            this.f_93625_ = Math.max(0.045f, this.f_93625_ * alphaMul);
            this.animationmod$alphaTouched = true;
        }
    }

    @Inject(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIF)V", at = @At("RETURN"))
    private void animationmod$restoreFx(GuiGraphics g, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Alpha is restored before the pose pop, the reverse of the order they were applied.
        if (this.animationmod$alphaTouched) {
            this.f_93625_ = this.animationmod$savedAlpha;
            this.animationmod$alphaTouched = false;
        }
        if (this.animationmod$pushed) {
            g.m_280168_().m_85849_();
            this.animationmod$pushed = false;
        }
    }
}
