// Stand-in for the block game's class of this name: only the members the mod uses.
package net.minecraft.core.player.inventory;

import net.minecraft.core.item.ItemStack;

public class InventoryPlayer {
    // 0 boots, 1 leggings, 2 chestplate, 3 helmet
    public ItemStack[] armorInventory = new ItemStack[4];

    public ItemStack armorItemInSlot(int slot) {
        return armorInventory[slot];
    }
}
