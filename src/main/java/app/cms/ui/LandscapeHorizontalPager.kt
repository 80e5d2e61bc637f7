package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calreria.ClickActionHandler
import app.cms.model.PagerItems

/**
 * LandscapeHorizontalPagerItem's content, the pager of a landscape video row: the CMS cover pager
 * the portrait row uses (PortraitHorizontalPager) over [videos]; its covers take the orientation of
 * the cover style around it, which the landscape item leaves as it is.
 */
fun LandscapeHorizontalPagerContent(modifier: Modifier, videos: PagerItems, onPageClick: ClickActionHandler): @Composable () -> Unit =
    { PortraitHorizontalPager(modifier, videos, onPageClick) }
