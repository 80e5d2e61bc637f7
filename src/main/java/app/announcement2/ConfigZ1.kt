package app.announcement2

import theme.RegionSource

/** The zone settings of the video lists: the regions they are read from. */
class ConfigZ1(val regionSource: RegionSource)
