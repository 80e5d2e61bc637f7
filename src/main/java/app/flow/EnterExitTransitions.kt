package app.flow

import app.model.Tag2

/** A tag entry of the discover list, beside the fixed RoleType entries; its label is the tag's name. */
class EnterExitTransitions(val tag: Tag2) : LabeledValue(tag.name)
