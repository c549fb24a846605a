// Stand-in for the block game's class of this name: only the members the mod uses.
package net.minecraft.core.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.EntityPlayer;

public class World {
    public List<EntityPlayer> players = new ArrayList<>();
    public List<Entity> entities = new ArrayList<>();
    public boolean isClientSide;

    // There is no sound device here.
    public void playSoundAtEntity(Entity source, Entity entity, String sound, float volume, float pitch) {
    }

    public void entityJoinedWorld(Entity entity) {
        entities.add(entity);
    }

    // The mod's WorldMixin overwrites this.
    public EntityPlayer getClosestPlayer(double x, double y, double z, double radius) {
        return null;
    }
}
