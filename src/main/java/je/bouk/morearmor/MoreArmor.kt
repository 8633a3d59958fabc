/*
 * Defines the mod id used for namespacing and logs item and block factory counts on initialize.
 * Reading those counts also runs MoreArmorContent's init block.
 */
package je.bouk.morearmor

import org.slf4j.LoggerFactory

object MoreArmor {
    const val MOD_ID = "morearmor"

    private val logger = LoggerFactory.getLogger("More Armor")

    fun initialize() {
        logger.info(
            "More Armor 2 loaded with {} items and {} block",
            MoreArmorContent.itemFactories.size,
            MoreArmorContent.blockFactories.size
        )
    }
}
