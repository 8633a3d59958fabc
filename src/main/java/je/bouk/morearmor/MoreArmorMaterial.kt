/*
 * Implements class_1741 by returning the constructor's values, with two exceptions. Durability
 * scales a fixed per-slot base by durabilityMultiplier. The repair ingredient is built from the
 * repairItem lambda on every call, so the item is not read at construction.
 */
package je.bouk.morearmor

import net.minecraft.class_1738
import net.minecraft.class_1741
import net.minecraft.class_1792
import net.minecraft.class_1856
import net.minecraft.class_2960
import net.minecraft.class_3414

class MoreArmorMaterial(
    path: String,
    private val durabilityMultiplier: Int,
    private val defenses: IntArray,
    private val enchantment: Int,
    private val equipSound: class_3414,
    private val toughness: Float,
    private val repairItem: () -> class_1792,
) : class_1741 {
    private val materialName = class_2960(MoreArmor.MOD_ID, path).toString()

    /**
     * A multiplier of 5 gives a helmet 11 × 5 = 55 and a chestplate 16 × 5 = 80.
     */
    override fun method_48402(type: class_1738.class_8051): Int =
        when (type) {
            class_1738.class_8051.field_41934 -> 11
            class_1738.class_8051.field_41935 -> 16
            class_1738.class_8051.field_41936 -> 15
            class_1738.class_8051.field_41937 -> 13
        } * durabilityMultiplier

    // defenses are ordered boots, leggings, chestplate, helmet
    override fun method_48403(type: class_1738.class_8051): Int =
        when (type) {
            // defenses needs at least four entries. COAL_ARMOR's (1, 2, 3, 1) gives the helmet 1
            // and the chestplate 3.
            class_1738.class_8051.field_41934 -> defenses[3]
            class_1738.class_8051.field_41935 -> defenses[2]
            class_1738.class_8051.field_41936 -> defenses[1]
            class_1738.class_8051.field_41937 -> defenses[0]
        }

    override fun method_7699(): Int = enchantment

    override fun method_7698(): class_3414 = equipSound

    override fun method_7695(): class_1856 = class_1856.method_8091(repairItem())

    override fun method_7694(): String = materialName

    override fun method_7700(): Float = toughness

    override fun method_24355(): Float = 0f
}
