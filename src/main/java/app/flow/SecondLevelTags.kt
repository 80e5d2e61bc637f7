/*
 * A tag search result: promoted tags, then the remaining ones.
 */
package app.flow

import app.model.Tag2

data class SecondLevelTags(val recommends: List<Tag2>, val remains: List<Tag2>)
