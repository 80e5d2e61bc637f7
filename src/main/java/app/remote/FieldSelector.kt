/*
 * Declares ten top-level selectors, each a property reference typed as a receiver function that
 * returns the wrapped string of an id or text value.
 */
package app.remote

import app.model.ActorId
import app.model.InlineText
import app.model.PlainText
import app.model.ProducerId
import app.model.RegionId

// Selectors that read the wrapped string of each id type
val FieldSelector_selectorAt_0: ActorId.() -> String = ActorId::value
/**
 * Called as FieldSelector_selectorAt_1(actorId) or actorId.FieldSelector_selectorAt_1(); reads the
 * same ActorId::value as selectors 0 and 6.
 */
val FieldSelector_selectorAt_1: ActorId.() -> String = ActorId::value
val FieldSelector_selectorAt_2: PlainText.() -> String = PlainText::text
val FieldSelector_selectorAt_3: RegionId.() -> String = RegionId::value
val FieldSelector_selectorAt_4: InlineText.() -> String = InlineText::text
val FieldSelector_selectorAt_5: ProducerId.() -> String = ProducerId::value
val FieldSelector_selectorAt_6: ActorId.() -> String = ActorId::value
val FieldSelector_selectorAt_7: PlainText.() -> String = PlainText::text
val FieldSelector_selectorAt_8: RegionId.() -> String = RegionId::value
val FieldSelector_selectorAt_9: InlineText.() -> String = InlineText::text
