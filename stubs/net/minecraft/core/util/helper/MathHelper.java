// Stand-in for the block game's class of this name: only the members the mod uses.
package net.minecraft.core.util.helper;

public class MathHelper {
    public static float sqrt_double(double value) {
        return (float) Math.sqrt(value);
    }
}
