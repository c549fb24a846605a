// Stand-in for the game's class.
package net.minecraft.core.entity;

import java.util.Random;
import net.minecraft.core.world.World;

public class Entity {
    public double x, y, z;
    public World world;
    public Random random = new Random();
    public float yRot;

    public Entity(World world) { this.world = world; }
    /**
     * Always 0 here; the game's living entities report a height-based value.
     */
    public float getHeadHeight() { return 0; }
    public double distanceToSqr(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
}
