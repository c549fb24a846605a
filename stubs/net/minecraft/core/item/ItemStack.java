// Stand-in for the block game's class of this name: only the members the mod uses.
package net.minecraft.core.item;

public class ItemStack {
    public int itemID;

    public ItemStack(Item item) {
        itemID = item.id;
    }
}
