// Stand-in for Fabric API's entrypoint interfaces, which Fabric Loader calls.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}

interface ClientModInitializer {
    fun onInitializeClient()
}
