/*
 * Implements class_1832 by returning constructor values, building the repair ingredient from the
 * lambda on each call. The uses value also sets each set's bow durability in MoreArmorContent.
 */
package je.bouk.morearmor

import net.minecraft.class_1792
import net.minecraft.class_1832
import net.minecraft.class_1856

class MoreArmorTier(
    private val uses: Int,
    private val speed: Float,
    private val attackDamage: Float,
    private val level: Int,
    private val enchantment: Int,
    private val repairItem: () -> class_1792,
) : class_1832 {
    override fun method_8025(): Int = uses

    override fun method_8027(): Float = speed

    override fun method_8028(): Float = attackDamage

    override fun method_8024(): Int = level

    override fun method_8026(): Int = enchantment

    override fun method_8023(): class_1856 = class_1856.method_8091(repairItem())
}
