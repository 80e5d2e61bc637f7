package app.flow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.auth.showStyledToast
import app.filter.ui.FilterViewModel
import app.paging.VideoPagingSource
import domain.VideoQuery
import org.koin.java.KoinJavaComponent

/**
 * Actions with no argument that share one class; [kind] picks the body and says what [first] and
 * [second] hold. Kind 15 is the paging-source factory of the filter screen's results for a query
 * (first: FilterViewModel, second: VideoQuery). Kind 26 is the setting screen's referral tile (first: the member's
 * code, second: CooperationViewModel): a code is copied to the clipboard; the app has no endpoint to enter one.
 */
class ActionLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> VideoPagingSource((first as FilterViewModel).preferences, second as VideoQuery)
        26 -> copyReferralCode(first as String)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

private fun copyReferralCode(code: String) {
    if (code.isEmpty()) return
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, code))
    context.showStyledToast("已將推荐码複製到剪貼簿")
}
