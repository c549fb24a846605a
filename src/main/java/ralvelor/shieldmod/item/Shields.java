/*
 * Creates four shared Item constants with consecutive ids 17000 to 17003, named for leather
 * helmet, chestplate, leggings and boots.
 */
package ralvelor.shieldmod.item;

import net.minecraft.core.item.Item;

public class Shields {
    public static final Item armorLeatherHelmet = new Item(17000);
    public static final Item armorLeatherChest = new Item(17001);
    public static final Item armorLeatherLeg = new Item(17002);
    public static final Item armorLeatherBoot = new Item(17003);
}
