/*
 * Exposes three property-reference functions, each returning the string held by a model wrapper
 * type.
 */
package app.comic

import app.model.CategoryId
import app.model.InlineText
import app.model.RegionId

object AppConfig {
    val TITLE: (RegionId) -> String = RegionId::value

    val ID: (InlineText) -> String = InlineText::text

    val LABEL: (CategoryId) -> String = CategoryId::packedValue
}
