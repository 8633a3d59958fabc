package je.bouk.morearmor

import net.fabricmc.loader.FabricLoader
import org.junit.platform.launcher.LauncherSession
import org.junit.platform.launcher.LauncherSessionListener

/**
 * Boots the loader stand-in, and with it Mixin, before any test class is found and so before any
 * net.minecraft class is loaded.
 */
class BootListener : LauncherSessionListener {
    override fun launcherSessionOpened(session: LauncherSession) {
        FabricLoader.boot()
    }
}
