// Stand-in for Fabric API's item group events: listeners kept per creative tab, run in order
// when the tab is built.
package net.fabricmc.fabric.api.itemgroup.v1

import net.minecraft.class_1792
import net.minecraft.class_1935
import net.minecraft.class_2960

class FabricItemGroupEntries {
    val items = mutableListOf<class_1792>()

    fun method_45421(item: class_1935) {
        items += item.method_8389()
    }
}

class Event<T> {
    val listeners = mutableListOf<T>()

    fun register(listener: T) {
        listeners += listener
    }
}

object ItemGroupEvents {
    fun interface ModifyEntries {
        fun modifyEntries(entries: FabricItemGroupEntries)
    }

    private val events = HashMap<class_2960, Event<ModifyEntries>>()

    fun modifyEntriesEvent(key: class_2960) = events.getOrPut(key) { Event() }

    // What the game does when it builds a tab: the items added to it, in order
    fun build(key: class_2960): List<class_1792> {
        val entries = FabricItemGroupEntries()
        modifyEntriesEvent(key).listeners.forEach { it.modifyEntries(entries) }
        return entries.items
    }
}
