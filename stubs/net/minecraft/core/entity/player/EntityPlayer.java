// Stand-in for the game's class.
package net.minecraft.core.entity.player;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.world.World;

public class EntityPlayer extends Entity {
    public InventoryPlayer inventory = new InventoryPlayer();

    public EntityPlayer(World world) { super(world); }
}
