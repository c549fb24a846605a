// Stand-in for the game's class.
package net.minecraft.core.world;

import java.util.*;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.EntityPlayer;

public class World {
    public List<EntityPlayer> players = new ArrayList<>();
    public List<Entity> entities = new ArrayList<>();
    public boolean isClientSide;

    public void playSoundAtEntity(Entity source, Entity entity, String sound, float volume, float pitch) {} // no sound device
    public void entityJoinedWorld(Entity entity) { entities.add(entity); }
    /**
     * Always null here; the game returns the nearest player within the radius.
     */
    public EntityPlayer getClosestPlayer(double x, double y, double z, double radius) { return null; }
}
