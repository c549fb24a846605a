// Stand-in for the game's class.
package net.minecraft.core.entity.projectile;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

public class EntityArrow extends Entity {
    public double xd, yd, zd;

    /**
     * The critical and type arguments are ignored here; the game's arrow keeps them.
     */
    public EntityArrow(World world, Entity shooter, boolean critical, int type) {
        super(world);
        x = shooter.x;
        y = shooter.y;
        z = shooter.z;
    }

    public void setHeading(double x, double y, double z, float speed, float spread) {
        double length = Math.sqrt(x * x + y * y + z * z);
        xd = (x / length + random.nextGaussian() * 0.0075 * spread) * speed;
        yd = (y / length + random.nextGaussian() * 0.0075 * spread) * speed;
        zd = (z / length + random.nextGaussian() * 0.0075 * spread) * speed;
    }
}
