/*
 * Builds the rows of a developer settings list and is itself a function of LazyListScope, so it
 * can be passed wherever list content is expected. First come three DevItemContent rows (indices
 * 0, 1 and 2) with a titled header row between the second and third. Then come five domain groups,
 * one per ContentTarget. Each group pairs a category's domain list with its note string and passes
 * them to addDomainItems. All DevItemContent rows read the same DevelopViewModel. The order of the
 * scope calls is the order in which rows appear.
 */
package app.develop.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.model.ContentTarget
import com.evtanex.nova.R

internal class AcceleratedDomainListLambda(
    private val previewDomains: List<String>,
    private val previewNote: String,
    private val originalDomains: List<String>,
    private val originalNote: String,
    private val pictureDomains: List<String>,
    private val pictureNote: String,
    private val comicDomains: List<String>,
    private val comicNote: String,
    private val novelDomains: List<String>,
    private val novelNote: String,
    private val viewState: DevelopViewModel
) : (LazyListScope) -> Unit {

    /**
     * Each scope.item adds exactly one row, so the index passed to DevItemContent selects which
     * row's content is shown, not its position.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            DevItemContent(
                viewState = viewState,
                index = 0
            )
        }
        scope.item {
            DevItemContent(
                viewState = viewState,
                index = 1
            )
        }
        // The header's colour is read from AppBarContentColorLocal when this item is composed, so
        // it follows whatever value that local has at that point in the tree.
        scope.item {
            DialogComposables(
                title = R.string.setting_cat_jiasu,
                color = AppBarContentColorLocal.current
            )
        }
        scope.item {
            DevItemContent(
                viewState = viewState,
                index = 2
            )
        }
        // The five addDomainItems calls below differ only in tag, label, target and the matching
        // list and note, so adding a category means adding one more call in the wanted position.
        scope.addDomainItems(
            containerTag = "影片預覽(Preview)加速域名清單",
            categoryLabel = "影片封面、演員大頭、片商、UP主使用",
            target = ContentTarget.Preview,
            origLabels = previewDomains,
            rewrittenDomains = previewNote
        )
        scope.addDomainItems(
            containerTag = "影片高清加速域名清單",
            categoryLabel = "cdn.original",
            target = ContentTarget.Original,
            origLabels = originalDomains,
            rewrittenDomains = originalNote
        )
        scope.addDomainItems(
            containerTag = "圖片下載域名清單",
            categoryLabel = "金剛區與產品使用",
            target = ContentTarget.Picture,
            origLabels = pictureDomains,
            rewrittenDomains = pictureNote
        )
        scope.addDomainItems(
            containerTag = "漫畫加速域名清單",
            categoryLabel = "漫畫封面使用",
            target = ContentTarget.Comic,
            origLabels = comicDomains,
            rewrittenDomains = comicNote
        )
        scope.addDomainItems(
            containerTag = "小說加速域名清單",
            categoryLabel = "小說封面使用",
            target = ContentTarget.Novel,
            origLabels = novelDomains,
            rewrittenDomains = novelNote
        )
    }
}
