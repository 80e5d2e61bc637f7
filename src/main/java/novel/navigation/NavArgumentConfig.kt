/*
 * A function object that chooses its behaviour by an integer variant. Each shared instance in the
 * companion either sets a navigation argument's type or nullability, or (variant 8) turns a
 * RegionId into its value. The route classes cast these instances to NavArgumentBuilder.() -> Unit
 * or to (RegionId) -> CharSequence. An instance works only with the input its variant expects; any
 * other input throws ClassCastException.
 */
package novel.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.model.RegionId

// Argument builders of the novel routes, plus the formatter that writes a region id into a route.
class NavArgumentConfig(
    val variant: Int,
) : (Any?) -> Any {
    /**
     * Variants 0, 9 and 10 make an argument a string, 11 and any higher value make it boolean, and
     * 1 through 7 make it nullable. Only variant 8 returns something other than Unit.
     */
    override fun invoke(builder: Any?): Any {
        when (variant) {
            0 -> {
                (builder as NavArgumentBuilder).type = NavType.StringType
            }
            1 -> {
                (builder as NavArgumentBuilder).nullable = true
            }
            2 -> {
                (builder as NavArgumentBuilder).nullable = true
            }
            3 -> {
                (builder as NavArgumentBuilder).nullable = true
            }
            4 -> {
                (builder as NavArgumentBuilder).nullable = true
            }
            5 -> {
                (builder as NavArgumentBuilder).nullable = true
            }
            6 -> {
                (builder as NavArgumentBuilder).nullable = true
            }
            7 -> {
                (builder as NavArgumentBuilder).nullable = true
            }
            8 -> {
                // This is the only branch that reads a RegionId; NovelListRoute.describe uses the
                // returned value to join region ids into its query string.
                return (builder as RegionId).value
            }
            9 -> {
                (builder as NavArgumentBuilder).type = NavType.StringType
            }
            10 -> {
                (builder as NavArgumentBuilder).type = NavType.StringType
            }
            11 -> {
                (builder as NavArgumentBuilder).type = NavType.BoolType
            }
            else -> {
                (builder as NavArgumentBuilder).type = NavType.BoolType
            }
        }
        return Unit
    }

    /**
     * The instances hold no state, so every route shares these singletons. Each number must match
     * a branch above; for example, titleArg (1) makes the title argument nullable.
     */
    companion object {
        val novelDetailIdArg = NavArgumentConfig(0)

        val titleArg = NavArgumentConfig(1)

        val tagIdsArg = NavArgumentConfig(2)

        val categoryIdsArg = NavArgumentConfig(3)

        val sortByArg = NavArgumentConfig(4)

        val paymentTypeArg = NavArgumentConfig(5)

        val serialArg = NavArgumentConfig(6)

        val regionIdsArg = NavArgumentConfig(7)

        val regionIdOf = NavArgumentConfig(8)

        val novelIdArg = NavArgumentConfig(9)

        val chapterIdArg = NavArgumentConfig(10)

        val recoverLastReadPositionArg = NavArgumentConfig(11)

        val returnScrollArg = NavArgumentConfig(12)
    }
}
