/*
 * Pickaxe for a given tier, built from the fixed values 1 and -2.8f.
 */
package je.bouk.morearmor

import net.minecraft.class_1792
import net.minecraft.class_1810
import net.minecraft.class_1832

internal class MorePickaxeItem(tier: class_1832) : class_1810(tier, 1, -2.8f, class_1792.class_1793())
