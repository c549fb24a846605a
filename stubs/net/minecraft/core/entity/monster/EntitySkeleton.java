// Stand-in for the block game's class of this name: only the members the mod uses.
package net.minecraft.core.entity.monster;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

public class EntitySkeleton extends EntityMonster {
    public EntitySkeleton(World world) {
        super(world);
    }

    // The mod's EntitySkeletonMixin overwrites this.
    public void attackEntity(Entity entity, float distance) {
    }
}
