package app.filter.theme

import valsania.ValsaNia

/** The filter screen's theme local, under the name the app theme provides it by. */
val ValsaNiaLocal get() = ValsaNia.themeLocal
