/*
 * Sets up the mod's shared content on load. Blocks are registered first, then items, each created
 * by calling its factory once under the mod's namespace. Item-group listeners are then added, coal
 * fuel times set, and MoreArmor.initialize() runs last. The lookups by name in the later steps run
 * only after both registration loops.
 */
package je.bouk.morearmor.fabric

import je.bouk.morearmor.MoreArmor
import je.bouk.morearmor.MoreArmorContent
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.fabricmc.fabric.api.registry.FuelRegistry
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7706
import net.minecraft.class_7923

class MoreArmorFabric : ModInitializer {
    override fun onInitialize() {
        // Each factory is invoked here, so each block instance is created during this loop.
        for ((name, factory) in MoreArmorContent.blockFactories) {
            register(class_7923.field_41175, name, factory())
        }
        for ((name, factory) in MoreArmorContent.itemFactories) {
            register(class_7923.field_41178, name, factory())
        }

        // These listeners run whenever the group's entries are built, which happens after
        // initialization.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register { content ->
            MoreArmorContent.ingredientItems.map(MoreArmorContent::item).forEach(content::method_45421)
        }
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register { content ->
            MoreArmorContent.combatItems.map(MoreArmorContent::item).forEach(content::method_45421)
        }
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register { content ->
            MoreArmorContent.toolItems.map(MoreArmorContent::item).forEach(content::method_45421)
        }
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register { content ->
            content.method_45421(MoreArmorContent.block("redstone_pow_block"))
        }

        // ticks is the burn time given to each named item.
        for ((name, ticks) in MoreArmorContent.coalFuelTimes) {
            FuelRegistry.INSTANCE.add(MoreArmorContent.item(name), ticks)
        }

        MoreArmor.initialize()
    }

    /**
     * Registers value under the id MOD_ID:name and returns it.
     */
    private fun <T> register(registry: class_2378<T>, name: String, value: T): T =
        class_2378.method_10230(registry, class_2960(MoreArmor.MOD_ID, name), value)
}
