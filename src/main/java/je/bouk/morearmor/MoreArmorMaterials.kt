/*
 * Defines one tier and one armor material per set for MoreArmorContent.registerSet. Each pair
 * shares its repair item through a lambda, so the item is read only when the ingredient is
 * requested. Tier arguments follow MoreArmorTier's order: uses, speed, attack damage, level and
 * enchantment.
 */
package je.bouk.morearmor

import net.minecraft.class_1802
import net.minecraft.class_2246
import net.minecraft.class_3417

object MoreArmorMaterials {
    val COAL_TIER =
        MoreArmorTier(
            131,
            4f,
            1f,
            1,
            5,
        ) { class_1802.field_8713 }

    val EMERALD_TIER =
        MoreArmorTier(
            1561,
            12f,
            3f,
            3,
            10,
        ) { class_1802.field_8687 }

    /**
     * These are the same numbers as COAL_TIER and QUARTZ_TIER; only the repair item differs.
     */
    val LAPIS_TIER =
        MoreArmorTier(
            131,
            4f,
            1f,
            1,
            5,
        ) { class_1802.field_8759 }

    val QUARTZ_TIER =
        MoreArmorTier(
            131,
            4f,
            1f,
            1,
            5,
        ) { class_1802.field_8155 }

    val REDSTONE_TIER =
        MoreArmorTier(
            59,
            2f,
            0f,
            0,
            15,
        ) { class_1802.field_8725 }

    val POWERED_REDSTONE_TIER =
        MoreArmorTier(
            1593,
            20f,
            3f,
            3,
            32,
        ) { class_2246.field_10002.method_8389() }

    /**
     * The arguments are path, durability multiplier, defenses from boots to helmet, enchantment,
     * equip sound, toughness and repair item.
     */
    val COAL_ARMOR = MoreArmorMaterial("coal", 5, intArrayOf(1, 2, 3, 1), 15, class_3417.field_14581, 0f) { class_1802.field_8713 }
    val EMERALD_ARMOR = MoreArmorMaterial("emerald", 15, intArrayOf(2, 5, 6, 2), 9, class_3417.field_15103, 1.5f) { class_1802.field_8687 }
    val LAPIS_ARMOR = MoreArmorMaterial("lapis", 5, intArrayOf(1, 2, 3, 1), 15, class_3417.field_14581, 0f) { class_1802.field_8759 }
    val QUARTZ_ARMOR = MoreArmorMaterial("quartz", 15, intArrayOf(2, 5, 6, 2), 9, class_3417.field_14862, 0f) { class_1802.field_8155 }
    val REDSTONE_ARMOR = MoreArmorMaterial("redstone", 15, intArrayOf(1, 4, 5, 2), 12, class_3417.field_15191, 1f) { class_1802.field_8725 }
    /**
     * A multiplier of 40 gives the chestplate 16 × 40 = 640 durability.
     */
    val POWERED_REDSTONE_ARMOR =
        MoreArmorMaterial("redstone_pow", 40, intArrayOf(3, 6, 8, 3), 10, class_3417.field_14862, 3f) { class_2246.field_10002.method_8389() }
}
