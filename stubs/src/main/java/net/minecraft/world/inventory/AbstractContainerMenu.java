// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    /** The stack on the mouse cursor. */
    public ItemStack m_142621_() { return carried; }

    public void setCarried(ItemStack stack) { carried = stack; }
}
