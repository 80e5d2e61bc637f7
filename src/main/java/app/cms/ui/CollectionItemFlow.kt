package app.cms.ui

import app.comic.CollectionItem

/** The comic's cover path, under the name the CMS cells read it by. */
internal val CollectionItem.flow get() = logoPath
