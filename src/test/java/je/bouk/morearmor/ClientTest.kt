/*
 * Checks the client setup: the pull and pulling model predicates of each mod bow, and the field of
 * view multiplier that class_742 gives while a mod bow is drawn, which the method alone leaves at
 * 1. Each instance calls FabricLoader.launch first, so the entrypoints have run before any test
 * body.
 */
package je.bouk.morearmor

import net.fabricmc.loader.FabricLoader
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2960
import net.minecraft.class_5272
import net.minecraft.class_742
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ClientTest {
    init {
        FabricLoader.launch()
    }

    @Test
    fun `each mod bow reports pull and pulling for the entity drawing that stack`() {
        // The cast fails the test if any name in bowItems is not a MoreBowItem.
        for (bow in MoreArmorContent.bowItems.map { MoreArmorContent.item(it) as MoreBowItem }) {
            val pull = class_5272.get(bow, class_2960("minecraft", "pull"))!!
            val pulling = class_5272.get(bow, class_2960("minecraft", "pulling"))!!
            val stack = class_1799(bow)
            val other = class_1799(bow)
            val player = class_1657(class_1937(true)).apply {
                activeItem = stack
                using = true
                // This leaves 30 ticks drawn, counted down from 72000.
                useTimeLeft = 72000 - 30
            }
            // The expected pull is not capped at 1: for diamond_bow, 30 / 10 expects 3.
            assertEquals(30 / bow.drawSpeed, pull.call(stack, null, player, 0))
            assertEquals(1f, pulling.call(stack, null, player, 0))
            // Each predicate gives 0 with no entity, or when the entity is drawing a different
            // stack of the same bow.
            for (value in listOf(pull.call(stack, null, null, 0), pull.call(other, null, player, 0), pulling.call(stack, null, null, 0), pulling.call(other, null, player, 0))) {
                assertEquals(0f, value)
            }
            // pulling also needs the entity to be using the item.
            player.using = false
            assertEquals(0f, pulling.call(stack, null, player, 0))
        }
    }

    @Test
    fun `drawing a mod bow narrows the field of view by the square of the draw`() {
        val player = class_742(class_1937(true))
        fun fov(item: String, ticks: Int, using: Boolean = true): Float {
            player.activeItem = class_1799(MoreArmorContent.item(item))
            player.using = using
            player.useTimeLeft = 72000 - ticks
            return player.method_3118()
        }
        assertEquals(1f - 0.15f, fov("iron_bow", 15))
        // 40 ticks gives the same 0.15 as 15 ticks, so the draw is capped at 1 before it is
        // squared.
        assertEquals(1f - 0.15f, fov("iron_bow", 40))
        // diamond_bow's drawSpeed is 10
        assertEquals(1f - 0.0375f, fov("diamond_bow", 5), 1e-6f)
        assertEquals(1f, fov("iron_bow", 15, using = false))
        assertEquals(1f, fov("coal_sword", 15))
    }
}
