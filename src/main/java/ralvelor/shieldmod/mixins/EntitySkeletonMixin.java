/*
 * Replaces the skeleton's ranged attack so that its range and arrow aim depend on the mod-wide
 * expert-mode flag. Expert mode uses a 12-block range and setHeading arguments 0.8 and 1.0, and
 * normal mode uses a 10-block range with 0.6 and 12.0. Both branches otherwise share the same
 * cooldown, aim and facing logic.
 */
package ralvelor.shieldmod.mixins;

import ralvelor.shieldmod.ShieldMod;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.monster.EntityMonster;
import net.minecraft.core.entity.monster.EntitySkeleton;
import net.minecraft.core.entity.projectile.EntityArrow;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = EntitySkeleton.class, remap = false)
public class EntitySkeletonMixin extends EntityMonster {

    public EntitySkeletonMixin(World world) {super(world);}
    @Overwrite
    public void attackEntity(Entity entity, float distance) {
        // The flag is read on every call, so toggling it changes behaviour at once for all
        // skeletons.
        if (ShieldMod.expertMode) {
            if (distance < 12F) {
                double deltaX = entity.x - x;
                double deltaZ = entity.z - z;
                // The arrow fires only when the cooldown has reached zero, and the facing update
                // below still runs every call while in range.
                if (attackTime == 0) {
                    // Only the server spawns the arrow, but the cooldown is set on both sides so
                    // client and server stay in step.
                    if (!world.isClientSide) {
                        EntityArrow arrow = new EntityArrow(world, this, false, 0);
                        arrow.y += 1.0D;
                        double deltaY = (entity.y + entity.getHeadHeight()) - 0.2F - arrow.y;
                        // Aim is raised in proportion to horizontal distance, so a target 10
                        // blocks away gets 2.0 added to the vertical component.
                        float arc = MathHelper.sqrt_double(deltaX * deltaX + deltaZ * deltaZ) * 0.2F;
                        world.playSoundAtEntity((Entity) null, this, "random.bow", 1.0F, 1.0F / (random.nextFloat() * 0.4F + 0.8F));
                        arrow.setHeading(deltaX, deltaY + arc, deltaZ, 0.8F, 1.0F);
                        world.entityJoinedWorld(arrow);
                    }
                    // The shot sets a 30-tick cooldown before the next one.
                    attackTime = 30;
                }
                // The conversion turns atan2 into degrees and subtracts 90, so a target straight
                // along +Z (deltaX 0) gives 90 − 90 = 0.
                yRot = (float) ((Math.atan2(deltaZ, deltaX) * 180D) / 3.1415927F) - 90F;
                hasAttacked = true;
            }
        } else {
            if (distance < 10F) {
                double deltaX = entity.x - x;
                double deltaZ = entity.z - z;
                if (attackTime == 0) {
                    if (!world.isClientSide) {
                        EntityArrow arrow = new EntityArrow(world, this, false, 0);
                        arrow.y += 1.0D;
                        double deltaY = (entity.y + entity.getHeadHeight()) - 0.2F - arrow.y;
                        float arc = MathHelper.sqrt_double(deltaX * deltaX + deltaZ * deltaZ) * 0.2F;
                        world.playSoundAtEntity((Entity) null, this, "random.bow", 1.0F, 1.0F / (random.nextFloat() * 0.4F + 0.8F));
                        arrow.setHeading(deltaX, deltaY + arc, deltaZ, 0.6F, 12.0F);
                        world.entityJoinedWorld(arrow);
                    }
                    attackTime = 30;
                }
                yRot = (float) ((Math.atan2(deltaZ, deltaX) * 180D) / 3.1415927F) - 90F;
                hasAttacked = true;
            }
        }
    }
}
