/*
 * Collects, by name, factories for each item and the one block the mod adds, plus name sets that
 * group items as ingredients, combat, tools and bows. The init block fills both through helpers,
 * each storing one factory and tagging its name. Factories are lambdas, so nothing is constructed
 * until a caller invokes them. item and block fetch objects already registered under a
 * mod-namespaced identifier.
 */
package je.bouk.morearmor

import net.minecraft.class_1738
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_1821
import net.minecraft.class_1829
import net.minecraft.class_1832
import net.minecraft.class_2248
import net.minecraft.class_2960
import net.minecraft.class_3620
import net.minecraft.class_4970
import net.minecraft.class_7923

object MoreArmorContent {
    /**
     * Linked maps keep init order. Reusing a name replaces its factory but keeps the name's first
     * position.
     */
    val itemFactories = linkedMapOf<String, () -> class_1792>()
    val blockFactories = linkedMapOf<String, () -> class_2248>()

    /**
     * combatItems takes armor, swords and bows, and toolItems takes the four tools. Bows also land
     * in bowItems, and the block item is in no set.
     */
    val ingredientItems = linkedSetOf<String>()
    val combatItems = linkedSetOf<String>()
    val toolItems = linkedSetOf<String>()
    val bowItems = linkedSetOf<String>()

    init {
        blockFactories["redstone_pow_block"] = { class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16020)) }
        // The block is looked up only when this factory runs, so it must already be registered
        // under that name.
        itemFactories["redstone_pow_block"] = { class_1747(block("redstone_pow_block"), class_1792.class_1793()) }

        ingredient("iron_nugget")
        ingredient("chain")

        bow("iron_bow", 250, 15f)
        bow("gold_bow", 32, 2.5f)
        bow("diamond_bow", 1561, 10f)

        // Each set adds ten items, giving 66 item factories and 1 block factory in all.
        registerSet("coal", MoreArmorMaterials.COAL_TIER, MoreArmorMaterials.COAL_ARMOR, 20f, 8f, -3.2f)
        registerSet("emerald", MoreArmorMaterials.EMERALD_TIER, MoreArmorMaterials.EMERALD_ARMOR, 5f, 8f, -3f)
        registerSet("lapis", MoreArmorMaterials.LAPIS_TIER, MoreArmorMaterials.LAPIS_ARMOR, 25f, 6f, -3.2f)
        registerSet("quartz", MoreArmorMaterials.QUARTZ_TIER, MoreArmorMaterials.QUARTZ_ARMOR, 15f, 8f, -3.2f)
        registerSet("redstone", MoreArmorMaterials.REDSTONE_TIER, MoreArmorMaterials.REDSTONE_ARMOR, 10f, 8f, -3.1f)
        registerSet("redstone_pow", MoreArmorMaterials.POWERED_REDSTONE_TIER, MoreArmorMaterials.POWERED_REDSTONE_ARMOR, 5f, 12f, -2f)
    }

    /**
     * The keys are the ten names that registerSet produces for "coal".
     */
    val coalFuelTimes: Map<String, Int> = mapOf(
        "coal_helmet" to 8000,
        "coal_chestplate" to 12800,
        "coal_leggings" to 11200,
        "coal_boots" to 6400,
        "coal_sword" to 3300,
        "coal_bow" to 4800,
        "coal_pickaxe" to 5000,
        "coal_axe" to 5000,
        "coal_shovel" to 1800,
        "coal_hoe" to 3400,
    )

    private fun ingredient(name: String) {
        itemFactories[name] = { class_1792(class_1792.class_1793()) }
        ingredientItems += name
    }

    private fun bow(name: String, durability: Int, drawSpeed: Float) {
        itemFactories[name] = { MoreBowItem(class_1792.class_1793().method_7895(durability), drawSpeed) }
        combatItems += name
        bowItems += name
    }

    /**
     * The bow's durability is the tier's use count, so COAL_TIER's 131 gives coal_bow 131. Sword
     * and shovel numbers are the same for every set, while axe numbers vary per set.
     */
    private fun registerSet(name: String, tier: class_1832, armor: MoreArmorMaterial, bowSpeed: Float, axeDamage: Float, axeSpeed: Float) {
        armor(name, armor)
        combat(name + "_sword") { class_1829(tier, 3, -2.4f, class_1792.class_1793()) }
        bow(name + "_bow", tier.method_8025(), bowSpeed)
        tool(name + "_pickaxe") { MorePickaxeItem(tier) }
        tool(name + "_axe") { MoreAxeItem(tier, axeDamage, axeSpeed) }
        tool(name + "_shovel") { class_1821(tier, 1.5f, -3f, class_1792.class_1793()) }
        tool(name + "_hoe") { MoreHoeItem(tier) }
    }

    private fun armor(name: String, material: MoreArmorMaterial) {
        combat(name + "_helmet") { class_1738(material, class_1738.class_8051.field_41934, class_1792.class_1793()) }
        combat(name + "_chestplate") { class_1738(material, class_1738.class_8051.field_41935, class_1792.class_1793()) }
        combat(name + "_leggings") { class_1738(material, class_1738.class_8051.field_41936, class_1792.class_1793()) }
        combat(name + "_boots") { class_1738(material, class_1738.class_8051.field_41937, class_1792.class_1793()) }
    }

    private fun combat(name: String, factory: () -> class_1792) {
        itemFactories[name] = factory
        combatItems += name
    }

    private fun tool(name: String, factory: () -> class_1792) {
        itemFactories[name] = factory
        toolItems += name
    }

    /**
     * This works only once the object is registered under MOD_ID and this name.
     */
    fun item(name: String): class_1792 = class_7923.field_41178.method_10223(class_2960(MoreArmor.MOD_ID, name))
    fun block(name: String): class_2248 = class_7923.field_41175.method_10223(class_2960(MoreArmor.MOD_ID, name))
}
