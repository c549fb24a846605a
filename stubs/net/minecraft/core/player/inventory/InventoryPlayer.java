// Stand-in for the game's class.
package net.minecraft.core.player.inventory;

import net.minecraft.core.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] armorInventory = new ItemStack[4]; // 0 boots, 1 leggings, 2 chestplate, 3 helmet

    public ItemStack armorItemInSlot(int slot) { return armorInventory[slot]; }
}
