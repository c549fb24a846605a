// Stand-in for the game's class.
package net.minecraft.core.entity.monster;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

public class EntitySkeleton extends EntityMonster {
    public EntitySkeleton(World world) { super(world); }
    /**
     * Empty here, unlike the game, where a skeleton in range fires an arrow.
     */
    public void attackEntity(Entity entity, float distance) {}
}
