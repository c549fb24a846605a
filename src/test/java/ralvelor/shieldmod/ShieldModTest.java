/*
 * Checks how skeletons fire and how the closest player is found once the mod has started. The
 * player helper puts a player at the given x, optionally in four leather pieces, and adds it to
 * the world's players. arrowSpeed sets the static expertMode flag, has the skeleton at the origin
 * attack an unarmored player, and returns the x velocity of the first spawned entity, or 0 if none
 * spawned. Each test gets a fresh world and skeleton, but expertMode stays set between tests.
 */
package ralvelor.shieldmod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.entity.monster.EntitySkeleton;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.entity.projectile.EntityArrow;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.Test;
import ralvelor.shieldmod.item.Shields;

// Runs in the mod loader stand-in, which starts the mod.
class ShieldModTest {
    /**
     * Read at class initialization, before any arrowSpeed call overwrites the flag, so it keeps
     * the startup value.
     */
    static final boolean expertModeAtStart = ShieldMod.expertMode;
    World world = new World();
    EntitySkeleton skeleton = new EntitySkeleton(world);

    EntityPlayer player(double x, boolean leather) {
        EntityPlayer player = new EntityPlayer(world);
        player.x = x;
        if (leather) player.inventory.armorInventory = new ItemStack[] {new ItemStack(Shields.armorLeatherBoot), new ItemStack(Shields.armorLeatherLeg), new ItemStack(Shields.armorLeatherChest), new ItemStack(Shields.armorLeatherHelmet)};
        world.players.add(player);
        return player;
    }

    double arrowSpeed(boolean expertMode, float distance) {
        ShieldMod.expertMode = expertMode;
        skeleton.attackEntity(player(distance, false), distance);
        return world.entities.isEmpty() ? 0 : ((EntityArrow) world.entities.get(0)).xd;
    }

    @Test
    void skeletonShootsWithinTenThenWaits() {
        assertEquals(0, arrowSpeed(false, 11));
        assertEquals(0.6, arrowSpeed(false, 5), 0.2);
        // A second attack right away must add no arrow, since attackTime is then 30.
        arrowSpeed(false, 5);
        assertEquals(1, world.entities.size());
        assertEquals(30, skeleton.attackTime);
        assertEquals(-90, skeleton.yRot);
    }

    @Test
    void theSettingSwitchesOnExpertModeThatShootsFartherFasterAndStraighter() {
        assertTrue(expertModeAtStart);
        assertEquals(0.8, arrowSpeed(true, 11), 0.05);
    }

    @Test
    void leatherHidesFromTheRadiusButNotFromANegativeOne() {
        player(10, true);
        EntityPlayer visible = player(12, false);
        assertSame(visible, world.getClosestPlayer(0, 0, 0, 16));
        // A leather player at 7 is found, though the one at 10 was passed over.
        assertSame(player(7, true), world.getClosestPlayer(0, 0, 0, 16));
        world.players.clear();
        assertSame(player(100, true), world.getClosestPlayer(0, 0, 0, -1));
    }
}
