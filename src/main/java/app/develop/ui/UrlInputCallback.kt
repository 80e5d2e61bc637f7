/*
 * Turns the text in a MutableState into a BucketSiteName and passes it to onChange on each invoke;
 * both factory kinds run the same emit.
 */
package app.develop.ui

import androidx.compose.runtime.MutableState
import app.model.BucketSiteName

// https:// / http:// 스키마를 제거하는 입력 정규화 클러스터
class UrlInputCallback private constructor(
    private val state: MutableState<String>,
    private val onChange: (BucketSiteName?) -> Unit,
    private val kind: Int,
) : () -> Unit {
    companion object {
        fun onUrlSubmit(
            state: MutableState<String>,
            onChange: (BucketSiteName?) -> Unit
        ) =
            UrlInputCallback(state, onChange, kind = 0) // () -> Unit

        fun onCancel(
            state: MutableState<String>,
            onChange: (BucketSiteName?) -> Unit
        ) =
            UrlInputCallback(
                state,
                onChange,
                kind = 1
            ) // () -> Unit duplicate of 0
    }

    override fun invoke() = when (kind) {
        0 -> emit()
        else -> emit()
    }

    private fun emit() {
        val UrlString = state.value.trim()
        val sourceUrl = if (UrlString.isNotEmpty()) {
            val cleaned = UrlString.replace("https://", "").replace("http://", "").trim()
            BucketSiteName(cleaned)
        } else null
        // onChange runs on every invoke, null included.
        onChange(sourceUrl)
    }
}
