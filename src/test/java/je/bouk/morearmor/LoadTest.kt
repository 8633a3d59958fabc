/*
 * Launches the loader with System.err captured, then checks the block and items it registered and
 * the load message. launch() runs the entrypoints only on its first call in the JVM, so only that
 * call registers and logs.
 */
package je.bouk.morearmor

import net.fabricmc.loader.FabricLoader
import net.minecraft.class_2960
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

// First, so that its launch is the one that logs
@Order(1)
class LoadTest {
    @Test
    fun `the loader registers the block and 66 items and logs them`() {
        val log = ByteArrayOutputStream()
        val err = System.err
        // With autoflush on, each println reaches the buffer before the buffer is read.
        System.setErr(PrintStream(log, true))
        try {
            FabricLoader.launch()
        } finally {
            // Restored in finally, so a failing launch does not leave later output captured.
            System.setErr(err)
        }
        // Echoes the captured log so it still shows in the test output.
        print(log)
        assertEquals(listOf(class_2960("morearmor", "redstone_pow_block")), class_7923.field_41175.entries.keys.toList())
        // Only morearmor ids are counted.
        assertEquals(66, class_7923.field_41178.entries.keys.count { it.namespace == "morearmor" })
        assertSame(MoreArmorContent.block("redstone_pow_block").method_8389(), MoreArmorContent.item("redstone_pow_block"))
        val bow = MoreArmorContent.item("coal_bow")
        assertTrue(bow is MoreBowItem)
        assertEquals(131, bow.method_7841())
        assertTrue("More Armor 2 loaded with 66 items and 1 block" in log.toString())
    }
}
