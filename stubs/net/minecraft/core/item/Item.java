// Stand-in for the block game's class of this name: only the members the mod uses.
package net.minecraft.core.item;

public class Item {
    public final int id;

    public Item(int id) {
        this.id = id;
    }
}
