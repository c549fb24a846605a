// Stand-in for the game's class.
package net.minecraft.core.entity.monster;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

public class EntityMonster extends Entity {
    public int attackTime;
    public boolean hasAttacked;

    public EntityMonster(World world) { super(world); }
}
