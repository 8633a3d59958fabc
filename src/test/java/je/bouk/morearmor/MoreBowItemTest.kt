/*
 * Exercises a mod bow's release through Shot, which builds a world, a shooter with the ammo in its
 * inventory, and a bow stack, then calls the bow's method_7840 as if use stopped after charge
 * ticks. The world keeps what is spawned and played, so each test reads the arrow, sounds, bow
 * damage, ammo count and shooter stats that are left behind.
 */
package je.bouk.morearmor

import net.fabricmc.loader.FabricLoader
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1665
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1887
import net.minecraft.class_1893
import net.minecraft.class_1937
import net.minecraft.class_3417
import net.minecraft.class_3468
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MoreBowItemTest {
    init {
        FabricLoader.launch()
    }

    // Releases a bow drawn for charge ticks, with the ammo in the shooter's inventory
    private class Shot(
        charge: Int,
        bowName: String = "iron_bow",
        val ammo: class_1799 = class_1799(class_1802.field_8107),
        client: Boolean = false,
        creative: Boolean = false,
        player: Boolean = true,
        enchantments: Map<class_1887, Int> = emptyMap(),
    ) {
        val world = class_1937(client)
        val shooter = if (player) class_1657(world) else class_1309(world)
        /**
         * this.enchantments is the stack's map; the plain name is the constructor parameter.
         */
        val bow = class_1799(MoreArmorContent.item(bowName)).apply { this.enchantments += enchantments }
        /**
         * singleOrNull gives null when nothing spawned, and also when more than one entity did.
         */
        val arrow get() = world.entities.singleOrNull() as class_1665?

        init {
            (shooter as? class_1657)?.run {
                // This is the flag method_18808 reads to hand out a fresh arrow when the inventory
                // holds none.
                method_31549().field_7477 = creative
                // An empty ammo stack is left out, so the shooter carries no arrows.
                if (!ammo.method_7960()) method_31548().main += ammo
            }
            // The remaining ticks are the max use time minus charge, so the bow sees charge ticks
            // drawn.
            bow.method_7909().method_7840(bow, world, shooter, bow.method_7935() - charge)
        }
    }

    @Test
    fun `a full draw shoots a critical arrow and uses an arrow, the bow and the stat`() {
        val shot = Shot(15)
        assertTrue(shot.arrow!!.critical)
        // A full draw has power 1, and 1 times 3 gives speed 3.
        assertEquals(3.0f, shot.arrow!!.speed)
        val player = shot.shooter as class_1657
        assertTrue(player.method_31548().main.isEmpty())
        // Each shot costs the bow one point of damage.
        assertEquals(1, shot.bow.damage)
        // Stats are keyed by the (type, item) pair that method_14956 makes.
        assertEquals(1, player.stats[class_3468.field_15372.method_14956(shot.bow.method_7909())])
        assertEquals(listOf(class_3417.field_14600), shot.world.sounds)
    }

    @Test
    fun `a partial draw shoots at three times its eased power and not critical`() {
        val shot = Shot(5, ammo = class_1799(class_1802.field_8107, 2))
        // 5 of 15 ticks is 1/3, eased to (1/9 + 2/3) / 3 = 7/27
        assertEquals(7f / 9f, shot.arrow!!.speed, 1e-6f)
        assertFalse(shot.arrow!!.critical)
        // With two arrows, one is used, and the stack stays in the inventory because it is not
        // empty.
        assertEquals(1, shot.ammo.count)
        assertEquals(listOf(shot.ammo), (shot.shooter as class_1657).method_31548().main)
    }

    @Test
    fun `short draws, no arrows and non-players shoot nothing`() {
        // coal_bow's drawSpeed is 20: charge 2 gives power 0.07, charge 3 gives 0.11
        assertNotNull(Shot(3, "coal_bow").arrow)
        // These are a draw that is too short, an empty ammo stack, and a class_1309 that is not a
        // player.
        val shots = listOf(Shot(2, "coal_bow"), Shot(15, ammo = class_1799.field_8037), Shot(15, player = false))
        for (shot in shots) {
            assertTrue(shot.world.entities.isEmpty())
            assertTrue(shot.world.sounds.isEmpty())
            assertEquals(0, shot.bow.damage)
            assertTrue((shot.shooter as? class_1657)?.stats.isNullOrEmpty())
        }
        // The short draw and the non-player keep their single arrow; the empty stack stays at 0.
        assertEquals(listOf(1, 0, 1), shots.map { it.ammo.count })
    }

    @Test
    fun `a client world spawns no arrow but plays the sound and uses the arrow`() {
        val shot = Shot(15, client = true)
        assertNull(shot.arrow)
        assertEquals(listOf(class_3417.field_14600), shot.world.sounds)
        // method_7960 is true once the count drops to 0.
        assertTrue(shot.ammo.method_7960())
    }

    @Test
    fun `creative and infinity keep normal arrows, which only creative players can pick up`() {
        val infinity = mapOf(class_1893.field_9125 to 1)
        for (shot in listOf(Shot(15, creative = true), Shot(15, enchantments = infinity))) {
            assertEquals(1, shot.ammo.count)
            // Both cases get pickup status field_7594.
            assertEquals(class_1665.class_1666.field_7594, shot.arrow!!.field_7572)
        }
        val spectral = Shot(15, ammo = class_1799(class_1802.field_8236), enchantments = infinity)
        assertTrue(spectral.ammo.method_7960())
        // Infinity does not spare field_8236 arrows: the stack is used up, and the arrow keeps the
        // default field_7593.
        assertEquals(class_1665.class_1666.field_7593, spectral.arrow!!.field_7572)
        // With Infinity, a shooter carrying no arrows still shoots.
        assertNotNull(Shot(15, ammo = class_1799.field_8037, enchantments = infinity).arrow)
        // In creative, even field_8236 arrows get field_7594.
        assertEquals(class_1665.class_1666.field_7594, Shot(15, ammo = class_1799(class_1802.field_8236), creative = true).arrow!!.field_7572)
    }

    @Test
    fun `power raises damage, punch sets punch and flame sets the arrow on fire`() {
        assertEquals(3.0, Shot(15, enchantments = mapOf(class_1893.field_9103 to 1)).arrow!!.damage)
        // From the base 2.0, level 1 gives 3.0 and level 3 gives 4.0: each level adds 0.5, plus
        // another 0.5.
        assertEquals(4.0, Shot(15, enchantments = mapOf(class_1893.field_9103 to 3)).arrow!!.damage)
        val arrow = Shot(15, enchantments = mapOf(class_1893.field_9116 to 2, class_1893.field_9126 to 1)).arrow!!
        assertEquals(2, arrow.punch)
        // Flame sets 100 seconds of fire.
        assertEquals(100, arrow.fireSeconds)
        // Without Power, the damage stays at the arrow's default 2.0.
        assertEquals(2.0, arrow.damage)
    }
}
