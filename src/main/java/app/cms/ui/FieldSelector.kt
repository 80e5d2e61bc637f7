/*
 * Packs ten small functions into one class selected by an integer, each exposed as a companion
 * singleton. Invoking one casts the receiver to the type its kind expects. It then returns a
 * field, or a new MappingFlow built over a field. For kind 0, it instead sets saveState on a
 * PopUpToBuilder and returns Unit.
 */
package app.cms.ui

import androidx.navigation.PopUpToBuilder
import app.actions.ChapterInfo
import app.comic.CollectionItem
import app.model.CategoryId
import app.flow.MappingFlow
import app.flow.TaggedFlowCollector
import app.model.VideoItem

class FieldSelector private constructor(private val kind: Int) : Function1<Any, Any?> {
  override fun invoke(receiver: Any): Any? {
    // A receiver of the wrong type throws ClassCastException. Every kind above 8 falls into the
    // last branch.
    return when (this.kind) {
      0 -> {
        val builder = receiver as PopUpToBuilder
        builder.saveState = true
        Unit
      }
      // Kinds 1 and 2 read the same packedValue, so nameSelector and idSelector return identical
      // results.
      1 -> (receiver as CategoryId).packedValue
      2 -> (receiver as CategoryId).packedValue
      // Kinds 3 and 5 each build a fresh MappingFlow around a field, passing 7 and 8 respectively
      // as its second argument.
      3 -> {
        val item = receiver as CollectionItem
        MappingFlow(item.logoPath, 7)
      }
      4 -> (receiver as CollectionItem).id
      5 -> {
        val info = receiver as ChapterInfo
        MappingFlow(info.flow, 8)
      }
      6 -> (receiver as ChapterInfo).name
      7 -> (receiver as VideoItem).id
      8 -> (receiver as VideoItem).video.contentUrl
      else -> (receiver as VideoItem).portraitCover
    }
  }

  companion object {
    val popUpToSaveState = FieldSelector(0)
    val nameSelector = FieldSelector(1)
    val idSelector = FieldSelector(2)
    val titleSelector = FieldSelector(3)
    val itemSelector = FieldSelector(4)
    val valueSelector = FieldSelector(5)
    val keySelector = FieldSelector(6)
    val pathSelector = FieldSelector(7)
    val urlSelector = FieldSelector(8)
    val imageSelector = FieldSelector(9)
  }
}
