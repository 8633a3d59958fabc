// Stand-in for Minecraft 1.20.1: worlds, entities, players and arrows, only the members that the
// mod and its host call. Worlds keep what is spawned and played; nothing moves, ticks or renders.
package net.minecraft

class class_5819(seed: Long) {
    private val random = java.util.Random(seed)

    fun method_43057() = random.nextFloat()
}

open class class_1937(val field_9236: Boolean, seed: Long = 0) {
    val field_9229 = class_5819(seed)
    val entities = mutableListOf<class_1297>()
    val sounds = mutableListOf<class_3414>()

    fun method_8649(entity: class_1297) = entities.add(entity)

    fun method_43128(except: class_1657?, x: Double, y: Double, z: Double, sound: class_3414, category: class_3419, volume: Float, pitch: Float) {
        sounds += sound
    }
}

open class class_1297(world: class_1937) {
    var x = 0.0
    var y = 0.0
    var z = 0.0
    var pitch = 0f
    var yaw = 0f
    var fireSeconds = 0

    fun method_23317() = x
    fun method_23318() = y
    fun method_23321() = z
    fun method_36455() = pitch
    fun method_36454() = yaw

    fun method_5639(seconds: Int) {
        fireSeconds = seconds
    }
}

enum class class_1268 { field_5808 }

open class class_1309(world: class_1937) : class_1297(world) {
    var activeItem = class_1799.field_8037
    var using = false
    var useTimeLeft = 0
    var activeHand = class_1268.field_5808

    fun method_6030() = activeItem
    fun method_6115() = using
    fun method_6014() = useTimeLeft
    fun method_6048() = if (using) activeItem.method_7935() - useTimeLeft else 0
    fun method_6058() = activeHand

    // Tells clients that the item in this hand broke: nothing to show here
    fun method_20236(hand: class_1268) {}
}

class class_1656 {
    var field_7477 = false
}

class class_1661 {
    val main = mutableListOf<class_1799>()

    fun method_7378(stack: class_1799) {
        main.remove(stack)
    }
}

open class class_1657(world: class_1937) : class_1309(world) {
    private val abilities = class_1656()
    private val inventory = class_1661()
    val stats = HashMap<Any, Int>()

    fun method_31549() = abilities
    fun method_31548() = inventory

    // The first arrow stack carried, else a new arrow in creative, else nothing
    fun method_18808(weapon: class_1799): class_1799 =
        inventory.main.firstOrNull { it.method_7909() is class_1744 }
            ?: if (abilities.field_7477) class_1799(class_1802.field_8107) else class_1799.field_8037

    fun method_7259(stat: Any) {
        stats.merge(stat, 1, Int::plus)
    }
}

// Flight and speed effects are not modelled, so the field of view multiplier starts at 1
open class class_742(world: class_1937) : class_1657(world) {
    fun method_3118(): Float = 1.0f
}

open class class_1665(world: class_1937) : class_1297(world) {
    enum class class_1666 { field_7593, field_7594 }

    var speed = 0f
    var critical = false
    var damage = 2.0
    var punch = 0
    var field_7572 = class_1666.field_7593

    fun method_24919(shooter: class_1297, pitch: Float, yaw: Float, roll: Float, speed: Float, divergence: Float) {
        this.speed = speed
    }

    fun method_7439(critical: Boolean) {
        this.critical = critical
    }

    fun method_7448() = damage

    fun method_7438(damage: Double) {
        this.damage = damage
    }

    fun method_7449(punch: Int) {
        this.punch = punch
    }
}
