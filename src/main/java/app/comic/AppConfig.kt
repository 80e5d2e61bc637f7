package app.comic

import app.model.CategoryId
import app.model.InlineText
import app.model.RegionId

/**
 * Function references that turn each wrapped model type into its string.
 */
object AppConfig {
    val TITLE: (RegionId) -> String = RegionId::value

    val ID: (InlineText) -> String = InlineText::getText

    val LABEL: (CategoryId) -> String = CategoryId::getPackedValue
}
