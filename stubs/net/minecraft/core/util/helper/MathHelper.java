// Stand-in for the game's class.
package net.minecraft.core.util.helper;

public class MathHelper {
    public static float sqrt_double(double value) { return (float) Math.sqrt(value); }
}
