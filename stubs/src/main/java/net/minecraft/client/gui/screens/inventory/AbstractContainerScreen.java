// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A screen over a menu of slots: a 176x166 panel centred on the screen. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int leftPos;
    protected int topPos;

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    public T m_6262_() { return menu; }

    public int getGuiLeft() { return leftPos; }

    public int getGuiTop() { return topPos; }

    @Override
    protected void init() {
        leftPos = (f_96543_ - 176) / 2;
        topPos = (f_96544_ - 166) / 2;
    }

    /** Draws the widgets, then each slot's stack and the carried stack, relative to the panel. */
    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        PoseStack pose = g.m_280168_();
        pose.m_85836_();
        pose.m_252880_(leftPos, topPos, 0f);
        for (Slot slot : menu.f_38839_) {
            renderSlot(g, slot);
        }
        if (!menu.m_142621_().m_41619_()) {
            renderFloatingItem(g, menu.m_142621_(), mouseX - leftPos - 8, mouseY - topPos - 8, null);
        }
        pose.m_85849_();
    }

    private void renderSlot(GuiGraphics g, Slot slot) {
        g.renderItem(slot.item, slot.f_40220_, slot.f_40221_);
    }

    private void renderFloatingItem(GuiGraphics g, ItemStack stack, int x, int y, String altText) {
        g.renderItem(stack, x, y);
    }

    /** A left click on a slot swaps its stack with the carried one: picks up or puts down. */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Slot slot : menu.f_38839_) {
            double x = mouseX - leftPos - slot.f_40220_;
            double y = mouseY - topPos - slot.f_40221_;
            if (button == 0 && x >= 0 && x < 16 && y >= 0 && y < 16) {
                ItemStack carried = menu.m_142621_();
                menu.setCarried(slot.item);
                slot.item = carried;
                return true;
            }
        }
        return false;
    }
}
