// Stand-in for Minecraft 1.20.1: identifiers, registries, creative tab keys, stats and model
// predicates, only the members that the mod and its host call. Nothing renders, ticks or saves.
package net.minecraft

data class class_2960(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"
}

/**
 * Stores values by id in registration order. An unknown id gives the registry's default, as in
 * the game's defaulted registries.
 */
class class_2378<T>(private val default: () -> T) {
    val entries = linkedMapOf<class_2960, T>()

    fun method_10223(id: class_2960): T = entries[id] ?: default()

    fun method_10221(value: T): class_2960? = entries.entries.firstOrNull { it.value === value }?.key

    companion object {
        fun <T> method_10230(registry: class_2378<T>, id: class_2960, value: T): T {
            check(registry.entries.putIfAbsent(id, value) == null) { "Duplicate registration of $id" }
            return value
        }
    }
}

object class_7923 {
    val field_41178 = class_2378<class_1792> { class_1802.field_8162 }
    val field_41175 = class_2378<class_2248> { class_2246.field_10124 }
}

// Creative tab keys
object class_7706 {
    val field_41062 = class_2960("minecraft", "ingredients")
    val field_40202 = class_2960("minecraft", "combat")
    val field_41060 = class_2960("minecraft", "tools_and_utilities")
    val field_40198 = class_2960("minecraft", "redstone_blocks")
}

// A stat type; each stat is the pair of its type and its item
class class_3448 {
    fun method_14956(item: class_1792) = this to item
}

object class_3468 {
    val field_15372 = class_3448()
}

fun interface class_6395 {
    fun call(stack: class_1799, world: class_1937?, entity: class_1309?, seed: Int): Float
}

object class_5272 {
    private val providers = HashMap<Pair<class_1792, class_2960>, class_6395>()

    fun method_27879(item: class_1792, id: class_2960, provider: class_6395) {
        providers[item to id] = provider
    }

    // What the item renderer asks for
    fun get(item: class_1792, id: class_2960): class_6395? = providers[item to id]
}
