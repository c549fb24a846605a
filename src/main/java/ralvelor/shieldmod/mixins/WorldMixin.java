/*
 * Replaces the world's nearest-player search so that wearing certain armor pieces shrinks the
 * distance at which a player is found. With a negative radius it returns the nearest player with
 * no range limit. Otherwise it keeps players within the radius, and for anyone wearing any of the
 * four listed pieces the radius is scaled down by the pieces worn. It returns null when no player
 * qualifies, including when the player list is empty.
 */
package ralvelor.shieldmod.mixins;

import ralvelor.shieldmod.item.Shields;

import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = World.class, remap = false)
public class WorldMixin {
    /**
     * Casts the mixin instance to World so the world's player list can be read.
     */
    @Unique World thisObject = (World) (Object) this;
    @Overwrite
    public EntityPlayer getClosestPlayer(double x, double y, double z, double r) {
        double closestDistance = Double.POSITIVE_INFINITY;
        EntityPlayer closestPlayer = null;

        if (r < 0.0D) {
            for (EntityPlayer entityPlayer : thisObject.players) {
                double distanceSq = entityPlayer.distanceToSqr(x, y, z);

                if (distanceSq < closestDistance) {
                    closestDistance = distanceSq;
                    closestPlayer = entityPlayer;
                }
            }
        } else {
            double radiusSquared = r * r;

            for (EntityPlayer entityPlayer : thisObject.players) {
                // Reset per player, and out of 16 so that each point removed shrinks the radius by
                // one sixteenth.
                double armorTotal = 16;
                double distanceSq = entityPlayer.distanceToSqr(x, y, z);

                // The squared distance is compared with the squared radius, so no square root is
                // needed.
                if (distanceSq < radiusSquared && distanceSq < closestDistance) {
                    boolean plyInvis = false;
                    ItemStack bootSlot = entityPlayer.inventory.armorItemInSlot(0);
                    ItemStack leggingsSlot = entityPlayer.inventory.armorItemInSlot(1);
                    ItemStack chestplateSlot = entityPlayer.inventory.armorItemInSlot(2);
                    ItemStack helmetSlot = entityPlayer.inventory.armorItemInSlot(3);

                    // Each worn piece of this armor shrinks the radius in which the player is detected
                    if (helmetSlot != null && (helmetSlot.itemID == Shields.armorLeatherHelmet.id)) {
                        armorTotal -= 1;
                        plyInvis = true;
                    }
                    if (chestplateSlot != null && (chestplateSlot.itemID == Shields.armorLeatherChest.id)) {
                        armorTotal -= 4;
                        plyInvis = true;
                    }
                    if (leggingsSlot != null && (leggingsSlot.itemID == Shields.armorLeatherLeg.id)) {
                        armorTotal -= 2;
                        plyInvis = true;
                    }
                    if (bootSlot != null && (bootSlot.itemID == Shields.armorLeatherBoot.id)) {
                        armorTotal -= 1;
                        plyInvis = true;
                    }
                    // A full set removes 8 points, so with r = 16 the radius becomes 16 × 8/16 = 8
                    // and its square 64.
                    double armorRadiusSquared = (r * (armorTotal / 16)) * (r * (armorTotal / 16));

                    boolean plySpotted = plyInvis & distanceSq < armorRadiusSquared;


                    // A player wearing none of the pieces only needs to be inside r, while a
                    // player wearing any of them must also be inside the reduced radius. The
                    // closest distance is updated only on a match, so a hidden player does not
                    // block a farther visible one.
                    if (plySpotted || (!plyInvis)) {
                        closestPlayer = entityPlayer;
                        closestDistance = distanceSq;
                    }
                }
            }
        }

        return closestPlayer;
    }
}
