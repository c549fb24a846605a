// Stand-in for the game's part in a run of the mod: a world with a skeleton at 0,0,0 and players on
// the x axis, one per argument "distance:leather pieces worn" (pieces fill boots, leggings,
// chestplate, helmet in turn). The skeleton looks for a player within 16 and attacks the one found.
package net.minecraft;

import net.minecraft.core.entity.monster.EntitySkeleton;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.entity.projectile.EntityArrow;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.world.World;
import ralvelor.shieldmod.item.Shields;

public class Example {
    public static void main(String[] args) {
        World world = new World();
        EntitySkeleton skeleton = new EntitySkeleton(world);
        Item[] leather = {Shields.armorLeatherBoot, Shields.armorLeatherLeg, Shields.armorLeatherChest, Shields.armorLeatherHelmet};
        for (String arg : args) {
            String[] part = arg.split(":");
            EntityPlayer player = new EntityPlayer(world);
            player.x = Double.parseDouble(part[0]);
            for (int slot = 0; slot < Integer.parseInt(part[1]); slot++) {
                player.inventory.armorInventory[slot] = new ItemStack(leather[slot]);
            }
            world.players.add(player);
        }
        EntityPlayer found = world.getClosestPlayer(0, 0, 0, 16);
        if (found == null) {
            System.out.println("no player found within 16");
            return;
        }
        skeleton.attackEntity(found, (float) found.x);
        System.out.println("found the player at " + found.x + "; arrows spawned: " + world.entities.size());
        for (Object entity : world.entities) {
            EntityArrow arrow = (EntityArrow) entity;
            System.out.printf("arrow motion %.3f %.3f %.3f%n", arrow.xd, arrow.yd, arrow.zd);
        }
        System.out.println("attackTime " + skeleton.attackTime + ", yRot " + skeleton.yRot);
    }
}
