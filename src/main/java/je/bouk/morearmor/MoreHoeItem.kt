/*
 * Hoe for a given tier, built from 0 and the tier's method_8028() minus 3.
 */
package je.bouk.morearmor

import net.minecraft.class_1792
import net.minecraft.class_1794
import net.minecraft.class_1832

internal class MoreHoeItem(tier: class_1832) : class_1794(tier, 0, tier.method_8028() - 3f, class_1792.class_1793())
