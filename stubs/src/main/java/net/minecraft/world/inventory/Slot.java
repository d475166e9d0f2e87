// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    /** Position inside the container screen's panel. */
    public final int f_40220_;
    public final int f_40221_;
    public ItemStack item;

    public Slot(int x, int y, ItemStack item) {
        this.f_40220_ = x;
        this.f_40221_ = y;
        this.item = item;
    }
}
