/*
 * Checks what the mod registers: the items it adds to each creative tab and their order, the fuel
 * time of every coal item, and the values armor and tools take from their materials and tiers.
 * tab() builds a tab through ItemGroupEvents.build, which runs the tab's listeners in order, and
 * names each item by its registry path.
 */
package je.bouk.morearmor

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.fabricmc.fabric.api.registry.FuelRegistry
import net.fabricmc.loader.FabricLoader
import net.minecraft.class_1738
import net.minecraft.class_1831
import net.minecraft.class_2246
import net.minecraft.class_2960
import net.minecraft.class_3417
import net.minecraft.class_7706
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ContentTest {
    init {
        FabricLoader.launch()
    }

    private val sets = listOf("coal", "emerald", "lapis", "quartz", "redstone", "redstone_pow")

    /**
     * Crosses sets and kinds set by set, so each("sword", "bow") gives coal_sword, coal_bow,
     * emerald_sword, and so on up to redstone_pow_bow.
     */
    private fun each(vararg kinds: String) = sets.flatMap { set -> kinds.map { "${set}_$it" } }

    /**
     * The !! fails the test if a tab holds an item that is not in the item registry.
     */
    private fun tab(key: class_2960) = ItemGroupEvents.build(key).map { class_7923.field_41178.method_10221(it)!!.path }

    @Test
    fun `creative tabs get the mod's items in order`() {
        assertEquals(listOf("iron_nugget", "chain"), tab(class_7706.field_41062))
        // The vanilla-material bows come first, then each set's armor, sword and bow, one set
        // after another.
        assertEquals(listOf("iron_bow", "gold_bow", "diamond_bow") + each("helmet", "chestplate", "leggings", "boots", "sword", "bow"), tab(class_7706.field_40202))
        assertEquals(each("pickaxe", "axe", "shovel", "hoe"), tab(class_7706.field_41060))
        assertEquals(listOf("redstone_pow_block"), tab(class_7706.field_40198))
    }

    @Test
    fun `every coal item burns for its fuel time and others do not burn`() {
        // Every registered item whose path starts with coal_ is compared, so a coal item with no
        // fuel time gives null and fails the map equality.
        val coal = class_7923.field_41178.entries.filterKeys { it.path.startsWith("coal_") }
        assertEquals(MoreArmorContent.coalFuelTimes, coal.map { (id, item) -> id.path to FuelRegistry.INSTANCE.get(item) }.toMap())
        // The fuel registry gives null, not 0, for an item that was never added.
        assertNull(FuelRegistry.INSTANCE.get(MoreArmorContent.item("emerald_chestplate")))
    }

    @Test
    fun `armor items carry their material's per-slot durability and defense and its stats`() {
        fun armor(name: String) = MoreArmorContent.item(name) as class_1738
        val coal = listOf("helmet", "chestplate", "leggings", "boots").map { armor("coal_$it") }
        // The material returns a value per slot type, read here in helmet, chestplate, leggings,
        // boots order.
        assertEquals(listOf(55, 80, 75, 65), coal.map { it.material.method_48402(it.type) })
        // redstone's defenses are 1, 4, 5, 2 in boots, leggings, chestplate, helmet order
        val redstone = listOf("helmet", "chestplate", "leggings", "boots").map { armor("redstone_$it") }
        // The list is reversed from the comment above because it runs helmet first.
        assertEquals(listOf(2, 5, 4, 1), redstone.map { it.material.method_48403(it.type) })
        val emerald = armor("emerald_boots").material
        // listOf<Any> lets the Int, Floats, name and sound be compared in one list; the name
        // carries the mod's namespace.
        assertEquals(listOf<Any>(9, 1.5f, 0f, "morearmor:emerald", class_3417.field_15103), listOf(emerald.method_7699(), emerald.method_7700(), emerald.method_24355(), emerald.method_7694(), emerald.method_7698()))
        // The repair ingredient holds exactly one item: the item of block field_10002.
        assertEquals(listOf(class_2246.field_10002.method_8389()), armor("redstone_pow_helmet").material.method_7695().items)
    }

    @Test
    fun `tools carry their tier and the damage and speed each kind passes`() {
        val coal = listOf("sword", "pickaxe", "axe", "shovel", "hoe").map { MoreArmorContent.item("coal_$it") as class_1831 }
        // All five coal tools must share a tier equal to COAL_TIER.
        assertEquals(setOf(MoreArmorMaterials.COAL_TIER), coal.map { it.tier }.toSet())
        // The pairs run sword, pickaxe, axe, shovel, hoe, and hold the values each kind passes to
        // class_1831.
        assertEquals(listOf(3f to -2.4f, 1f to -2.8f, 8f to -3.2f, 1.5f to -3f, 0f to -2f), coal.map { it.attackDamage to it.attackSpeed })
        val tier = (MoreArmorContent.item("redstone_pow_axe") as class_1831).tier
        // The list compares Ints and Floats by their own types, because Integer 20 does not equal
        // Float 20f.
        assertEquals(listOf<Any>(1593, 20f, 3f, 3, 32), listOf(tier.method_8025(), tier.method_8027(), tier.method_8028(), tier.method_8024(), tier.method_8026()))
        assertEquals(listOf(class_2246.field_10002.method_8389()), tier.method_8023().items)
        val bows = listOf("iron_bow", "gold_bow", "diamond_bow", "coal_bow", "redstone_pow_bow")
        // Durability is the settings' max damage; redstone_pow_bow's 1593 matches its tier's
        // durability checked above.
        assertEquals(listOf(250, 32, 1561, 131, 1593), bows.map { MoreArmorContent.item(it).method_7841() })
    }
}
