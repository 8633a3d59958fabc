// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, applies the mixin
// configs it lists with the real Mixin, then calls every "main" entrypoint before any "client"
// one. main() starts a client with the mods and builds the creative tabs the mod adds to.
package net.fabricmc.loader

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.bytebuddy.agent.ByteBuddyAgent
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_7706
import net.minecraft.class_7923
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.MixinEnvironment
import org.spongepowered.asm.mixin.Mixins
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory
import org.spongepowered.asm.service.IClassBytecodeProvider
import org.spongepowered.asm.service.IClassProvider
import org.spongepowered.asm.service.IGlobalPropertyService
import org.spongepowered.asm.service.IPropertyKey
import org.spongepowered.asm.service.MixinService
import org.spongepowered.asm.service.MixinServiceAbstract
import org.spongepowered.asm.util.IConsumer
import java.lang.instrument.ClassFileTransformer
import java.net.URL
import java.security.ProtectionDomain

object FabricLoader {
    private val mods: List<JsonObject> by lazy {
        javaClass.classLoader.getResources("fabric.mod.json").toList().map { url ->
            url.openStream().reader().use { JsonParser().parse(it).asJsonObject }
        }
    }

    // Once per JVM, before any net.minecraft class is loaded
    private val booted by lazy {
        MixinBootstrap.init()
        // Only plain string entries are read here; Fabric Loader also accepts an object that names
        // the config and the environment it applies to.
        mods.forEach { mod -> mod.getAsJsonArray("mixins")?.forEach { Mixins.addConfiguration(it.asString) } }
        // Every launch runs as the client here, whereas Fabric Loader takes the side from the
        // environment it runs in, client or dedicated server.
        MixinEnvironment.getDefaultEnvironment().side = MixinEnvironment.Side.CLIENT
        val transformer = (MixinService.getService() as MixinServiceStandIn).transformerFactory.createTransformer()
        ByteBuddyAgent.install().addTransformer(object : ClassFileTransformer {
            override fun transform(loader: ClassLoader?, name: String, type: Class<*>?, domain: ProtectionDomain?, bytes: ByteArray): ByteArray? {
                if (!name.startsWith("net/minecraft/")) return null
                val className = name.replace('/', '.')
                // The JVM drops what a transformer throws without a word
                return runCatching { transformer.transformClassBytes(className, className, bytes) }.onFailure { it.printStackTrace() }.getOrThrow()
            }
        })
    }

    private val launched by lazy {
        boot()
        // Each entrypoint must be a class name built by its no-argument constructor here, whereas
        // Fabric Loader also accepts objects with an adapter and value, and method or field
        // references.
        fun entrypoints(kind: String) = mods.flatMap { mod ->
            mod.getAsJsonObject("entrypoints")?.getAsJsonArray(kind)?.map { Class.forName(it.asString).getDeclaredConstructor().newInstance() }.orEmpty()
        }
        entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
        entrypoints("client").forEach { (it as ClientModInitializer).onInitializeClient() }
    }

    fun boot() = booted

    fun launch() = launched

    @JvmStatic
    fun main(args: Array<String>) {
        launch()
        // As the creative inventory does when it opens
        for (tab in listOf(class_7706.field_41062, class_7706.field_40202, class_7706.field_41060, class_7706.field_40198)) {
            println("$tab: " + ItemGroupEvents.build(tab).joinToString(" ") { class_7923.field_41178.method_10221(it).toString() })
        }
    }
}

// The Mixin service of this loader: classes and their bytes come from the class path
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class MixinServiceStandIn : MixinServiceAbstract(), IClassProvider, IClassBytecodeProvider {
    val transformerFactory: IMixinTransformerFactory get() = getInternal(IMixinTransformerFactory::class.java)

    override fun getName() = "FabricLoaderStandIn"
    override fun isValid() = true
    override fun getClassProvider() = this
    override fun getBytecodeProvider() = this
    override fun getTransformerProvider() = null
    override fun getClassTracker() = null
    override fun getAuditTrail() = null
    override fun getPlatformAgents() = emptyList<String>()
    override fun getPrimaryContainer() = ContainerHandleVirtual(name)
    override fun getResourceAsStream(name: String) = javaClass.classLoader.getResourceAsStream(name)

    // Straight on to the default phase, where the mixin configs are selected
    override fun wire(phase: MixinEnvironment.Phase, phaseConsumer: IConsumer<MixinEnvironment.Phase>) {
        super.wire(phase, phaseConsumer)
        phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT)
    }

    override fun getClassPath() = emptyArray<URL>()
    override fun findClass(name: String) = findClass(name, true)
    override fun findClass(name: String, initialize: Boolean): Class<*> = Class.forName(name, initialize, javaClass.classLoader)
    override fun findAgentClass(name: String, initialize: Boolean) = findClass(name, initialize)

    override fun getClassNode(name: String) = getClassNode(name, true)
    override fun getClassNode(name: String, runTransformers: Boolean) = ClassNode().also { node ->
        val bytes = getResourceAsStream(name.replace('.', '/') + ".class") ?: throw ClassNotFoundException(name)
        bytes.use { ClassReader(it).accept(node, 0) }
    }
}

// Mixin's global properties, kept in a map
class GlobalPropertiesStandIn : IGlobalPropertyService {
    private data class Key(val name: String) : IPropertyKey

    private val properties = HashMap<IPropertyKey, Any?>()

    override fun resolveKey(name: String): IPropertyKey = Key(name)

    @Suppress("UNCHECKED_CAST")
    override fun <T> getProperty(key: IPropertyKey) = properties[key] as T

    override fun setProperty(key: IPropertyKey, value: Any?) {
        properties[key] = value
    }

    override fun <T> getProperty(key: IPropertyKey, defaultValue: T) = if (key in properties) getProperty(key) else defaultValue

    override fun getPropertyString(key: IPropertyKey, defaultValue: String?) = properties[key]?.toString() ?: defaultValue
}
