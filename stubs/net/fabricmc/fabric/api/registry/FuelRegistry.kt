// Stand-in for Fabric API's fuel registry: burn ticks per item, as a furnace asks for them.
package net.fabricmc.fabric.api.registry

import net.minecraft.class_1792
import net.minecraft.class_1935

class FuelRegistry {
    private val ticks = HashMap<class_1792, Int>()

    fun add(item: class_1935, cookTime: Int) {
        ticks[item.method_8389()] = cookTime
    }

    fun get(item: class_1935): Int? = ticks[item.method_8389()]

    companion object {
        val INSTANCE = FuelRegistry()
    }
}
