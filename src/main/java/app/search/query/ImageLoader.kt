package app.search.query

import game.GameRepository

/** The lobby's images (banners and game icons), read through [repository]. */
class ImageLoader(val repository: GameRepository)
