/*
 * Shoots an arrow when the draw is released, with strength set by how long it was held, scaled by
 * drawSpeed. method_7840 finds ammunition, or substitutes a default arrow when infinite, and turns
 * held ticks into power through powerForTime. When level.field_9236 is false, it builds, enchants
 * and spawns the arrow. The sound, ammunition use and statistic run in either case.
 */
package je.bouk.morearmor

import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1665
import net.minecraft.class_1744
import net.minecraft.class_1753
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1890
import net.minecraft.class_1893
import net.minecraft.class_1937
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_3468

class MoreBowItem(
    properties: class_1792.class_1793,
    // time to full charge
    val drawSpeed: Float
) : class_1753(properties) {
    /**
     * Fires nothing if the user is not a class_1657, or if there is no ammunition and nothing
     * makes the shot infinite.
     */
    override fun method_7840(stack: class_1799, level: class_1937, entity: class_1309, timeLeft: Int) {
        val player = entity as? class_1657 ?: return

        val infinite = player.method_31549().field_7477 || class_1890.method_8225(class_1893.field_9125, stack) > 0

        var ammunition = player.method_18808(stack)
        if (ammunition.method_7960() && !infinite) return
        // When infinite and there is nothing to shoot, a fresh default arrow stack stands in.
        if (ammunition.method_7960()) ammunition = class_1799(class_1802.field_8107)

        // Ticks held. With drawSpeed 20, a charge of 2 gives power 0.07 and aborts, while 3 gives
        // 0.1075 and fires.
        val charge = this.method_7881(stack) - timeLeft
        val power = powerForTime(charge)
        if (power < 0.1f) return

        // Only the default arrow is free; other ammunition is used up unless the abilities flag
        // field_7477 is set.
        val normalInfiniteArrow = infinite && ammunition.method_31574(class_1802.field_8107)
        if (!level.field_9236) {
            val arrowItem = ammunition.method_7909() as? class_1744 ?: class_1802.field_8107 as class_1744
            val arrow = arrowItem.method_7702(level, ammunition, player)
            arrow.method_24919(player, player.method_36455(), player.method_36454(),  0.0f, power * 3.0f, 1.0f)
            // The cap in powerForTime makes this exact match hold once charge reaches drawSpeed.
            if (power == 1.0f) {
                arrow.method_7439(true)
            }
            val powerLevel = class_1890.method_8225(class_1893.field_9103, stack)
            // Adds 0.5 per level plus 0.5, so level 3 adds 2.0.
            if (powerLevel > 0) arrow.method_7438(arrow.method_7448() + (powerLevel * 0.5 + 0.5))
            val punchLevel = class_1890.method_8225(class_1893.field_9116, stack)
            if (punchLevel > 0) arrow.method_7449(punchLevel)
            if (class_1890.method_8225(class_1893.field_9126, stack) > 0) arrow.method_5639(100)
            stack.method_7956(1, player) { it.method_20236(player.method_6058()) }
            // && binds tighter than ||: the pickup field changes for free default arrows, or, with
            // the abilities flag set, for either of two other ammunition items.
            if (normalInfiniteArrow || player.method_31549().field_7477 && (ammunition.method_31574(class_1802.field_8236) || ammunition.method_31574(class_1802.field_8087))) {
                arrow.field_7572 = class_1665.class_1666.field_7594
            }
            level.method_8649(arrow)
        }

        // Pitch is 1/(random*0.4+1.2), between about 0.625 and 0.833, plus half the power.
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.0f, 1.0f / (level.field_9229.method_43057() * 0.4f + 1.2f) + power * 0.5f)

        if (!normalInfiniteArrow && !player.method_31549().field_7477) {
            ammunition.method_7934(1)
            // An emptied stack is removed from the inventory.
            if (ammunition.method_7960()) {
                player.method_31548().method_7378(ammunition)
            }
        }

        player.method_7259(class_3468.field_15372.method_14956(this))
    }

    // eased charge curve, reaching full power (capped at 1) after drawSpeed ticks
    fun powerForTime(charge: Int): Float {
        // With drawSpeed 20, charge 10 gives 0.5, then (0.25+1)/3 ≈ 0.417; charge 20 gives exactly
        // 1; charge 30 gives 1.75, capped to 1.
        var power = charge / drawSpeed
        power = (power * power + power * 2f) / 3f
        return power.coerceAtMost(1f)
    }
}
