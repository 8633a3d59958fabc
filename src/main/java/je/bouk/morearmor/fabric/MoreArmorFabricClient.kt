/*
 * Gives each bow a "pull" and a "pulling" value on the client, read from the holder's current use.
 */
package je.bouk.morearmor.fabric

import je.bouk.morearmor.MoreArmorContent
import je.bouk.morearmor.MoreBowItem
import net.fabricmc.api.ClientModInitializer
import net.minecraft.class_2960
import net.minecraft.class_5272

class MoreArmorFabricClient : ClientModInitializer {
    override fun onInitializeClient() {
        // Entries that are not MoreBowItem get no predicates. Pull is held ticks divided by
        // drawSpeed and is uncapped: 30 ticks with drawSpeed 20 give 1.5.
        MoreArmorContent.bowItems.map(MoreArmorContent::item).filterIsInstance<MoreBowItem>().forEach { bow ->
            class_5272.method_27879(
                bow,
                class_2960("minecraft", "pull")
            ) { stack, _, entity, _ ->
                if (entity == null || entity.method_6030() != stack) 0f else (stack.method_7935() - entity.method_6014()) / bow.drawSpeed
            }
            // Is 1 only while the entity is using this very stack, otherwise 0.
            class_5272.method_27879(
                bow,
                class_2960("minecraft", "pulling")
            ) { stack, _, entity, _ -> if (entity != null && entity.method_6115() && entity.method_6030() == stack) 1f else 0f }
        }
    }
}
