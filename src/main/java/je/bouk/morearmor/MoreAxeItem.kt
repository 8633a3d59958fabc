/*
 * Lets callers build a class_1743 from tier, damage and speed, with default item settings
 * supplied.
 */
package je.bouk.morearmor

import net.minecraft.class_1743
import net.minecraft.class_1792
import net.minecraft.class_1832

internal class MoreAxeItem(tier: class_1832, damage: Float, speed: Float) :
    class_1743(tier, damage, speed, class_1792.class_1793())
