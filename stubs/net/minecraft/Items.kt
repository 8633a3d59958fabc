// Stand-in for Minecraft 1.20.1: items, blocks, stacks, materials, enchantments and sounds, only
// the members that the mod and its host call. No game logic beyond keeping what is given.
package net.minecraft

interface class_1935 {
    fun method_8389(): class_1792
}

open class class_1792(settings: class_1793) : class_1935 {
    class class_1793 {
        var maxDamage = 0

        fun method_7895(maxDamage: Int) = apply { this.maxDamage = maxDamage }
    }

    private val maxDamage = settings.maxDamage

    fun method_7841() = maxDamage

    override fun method_8389() = this

    open fun method_7881(stack: class_1799) = 0

    open fun method_7840(stack: class_1799, world: class_1937, user: class_1309, remainingUseTicks: Int) {}
}

class class_1747(block: class_2248, settings: class_1793) : class_1792(settings) {
    init {
        block.item = this
    }
}

open class class_1753(settings: class_1793) : class_1792(settings) {
    override fun method_7881(stack: class_1799) = 72000
}

class class_1744(settings: class_1793) : class_1792(settings) {
    fun method_7702(world: class_1937, stack: class_1799, shooter: class_1309) = class_1665(world)
}

interface class_1741 {
    fun method_48402(type: class_1738.class_8051): Int
    fun method_48403(type: class_1738.class_8051): Int
    fun method_7699(): Int
    fun method_7698(): class_3414
    fun method_7695(): class_1856
    fun method_7694(): String
    fun method_7700(): Float
    fun method_24355(): Float
}

class class_1738(val material: class_1741, val type: class_8051, settings: class_1793) : class_1792(settings) {
    enum class class_8051 { field_41934, field_41935, field_41936, field_41937 }
}

interface class_1832 {
    fun method_8025(): Int
    fun method_8027(): Float
    fun method_8028(): Float
    fun method_8024(): Int
    fun method_8026(): Int
    fun method_8023(): class_1856
}

// Tools keep their tier and the attack damage and speed they are given
open class class_1831(val tier: class_1832, val attackDamage: Float, val attackSpeed: Float, settings: class_1793) : class_1792(settings)

/**
 * This keeps the damage exactly as given, whereas Minecraft's swords and mining tools add the
 * tier's attack damage to it.
 */
class class_1829(tier: class_1832, damage: Int, speed: Float, settings: class_1793) : class_1831(tier, damage.toFloat(), speed, settings)

class class_1821(tier: class_1832, damage: Float, speed: Float, settings: class_1793) : class_1831(tier, damage, speed, settings)

open class class_1810(tier: class_1832, damage: Int, speed: Float, settings: class_1793) : class_1831(tier, damage.toFloat(), speed, settings)

open class class_1743(tier: class_1832, damage: Float, speed: Float, settings: class_1793) : class_1831(tier, damage, speed, settings)

open class class_1794(tier: class_1832, damage: Int, speed: Float, settings: class_1793) : class_1831(tier, damage.toFloat(), speed, settings)

class class_1856(val items: List<class_1792>) {
    companion object {
        fun method_8091(vararg items: class_1935) = class_1856(items.map { it.method_8389() })
    }
}

class class_1799(item: class_1935, var count: Int = 1) {
    private val item = item.method_8389()
    var damage = 0
    val enchantments = HashMap<class_1887, Int>()

    fun method_7960() = count <= 0 || item == class_1802.field_8162

    fun method_7909() = if (method_7960()) class_1802.field_8162 else item

    fun method_31574(item: class_1792) = method_7909() == item

    fun method_7934(amount: Int) {
        count -= amount
    }

    // At the item's max damage the stack breaks: the callback runs and the stack empties
    fun <T : class_1309> method_7956(amount: Int, entity: T, onBreak: (T) -> Unit) {
        // Unlike Minecraft, this damages the stack on client worlds and for creative players and
        // ignores Unbreaking; the game skips the damage in the first two cases and may skip it at
        // a rate set by the Unbreaking level.
        val maxDamage = method_7909().method_7841()
        if (maxDamage <= 0) return
        damage += amount
        if (damage >= maxDamage) {
            onBreak(entity)
            method_7934(1)
            damage = 0
        }
    }

    fun method_7935() = method_7909().method_7881(this)

    companion object {
        val field_8037 = class_1799(class_1802.field_8162, 0)
    }
}

object class_1802 {
    val field_8162 = class_1792(class_1792.class_1793())
    val field_8713 = class_1792(class_1792.class_1793())
    val field_8687 = class_1792(class_1792.class_1793())
    val field_8759 = class_1792(class_1792.class_1793())
    val field_8155 = class_1792(class_1792.class_1793())
    val field_8725 = class_1792(class_1792.class_1793())
    val field_8107: class_1792 = class_1744(class_1792.class_1793())
    val field_8236: class_1792 = class_1744(class_1792.class_1793())
    val field_8087: class_1792 = class_1744(class_1792.class_1793())
}

open class class_4970 {
    class class_2251 {
        fun method_31710(color: class_3620) = this

        companion object {
            fun method_9637() = class_2251()
        }
    }
}

class class_3620 private constructor() {
    companion object {
        val field_16020 = class_3620()
    }
}

// A block's item is the block item made for it, else air
open class class_2248(settings: class_4970.class_2251) : class_4970(), class_1935 {
    var item: class_1792? = null

    override fun method_8389() = item ?: class_1802.field_8162
}

object class_2246 {
    val field_10124 = class_2248(class_4970.class_2251.method_9637())
    val field_10002 = class_2248(class_4970.class_2251.method_9637()).also { class_1747(it, class_1792.class_1793()) }
}

class class_1887

object class_1893 {
    val field_9125 = class_1887()
    val field_9103 = class_1887()
    val field_9116 = class_1887()
    val field_9126 = class_1887()
}

object class_1890 {
    fun method_8225(enchantment: class_1887, stack: class_1799) = stack.enchantments[enchantment] ?: 0
}

class class_3414

object class_3417 {
    val field_14581 = class_3414()
    val field_15103 = class_3414()
    val field_14862 = class_3414()
    val field_15191 = class_3414()
    val field_14600 = class_3414()
}

enum class class_3419 { field_15248 }
