/*
 * Lowers the Float that method_3118 on class_742 returns when the item from method_6030 is a
 * MoreBowItem and method_6115 is true, subtracting the square of draw progress.
 */
package je.bouk.morearmor.fabric.mixin

import je.bouk.morearmor.MoreBowItem
import net.minecraft.class_742
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable

@Mixin(class_742::class)
abstract class AbstractClientPlayerMixin {
    @Inject(method = ["method_3118"], at = [At("RETURN")], cancellable = true)
    private fun applyMoreArmorBowFov(callback: CallbackInfoReturnable<Float>) {
        val player = this as class_742
        // Any other item leaves the original return value untouched.
        val bow = player.method_6030().method_7909() as? MoreBowItem ?: return
        if (!player.method_6115()) return

        // Narrow the field of view as the bow is drawn
        val power = (player.method_6048().toFloat() / bow.drawSpeed).coerceAtMost(1f)
        // Power is capped at 1, so at most 0.15 is subtracted; for example, a count of 10 with a
        // drawSpeed of 20 gives a power of 0.5 and a cut of 0.0375.
        callback.returnValue = callback.returnValue - (power * power * 0.15f)
    }
}
