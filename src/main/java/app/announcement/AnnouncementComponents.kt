/*
 * Renders an announcement as a fixed-size dialog with an optional header image, scrollable content
 * text and a button area whose layout depends on which button titles are non-empty. The header
 * image and its aspect ratio come from LocalImageState, whose default supplies no image.
 * Announcements() collects the view model's visibleAnnouncements flow and shows the dialog only
 * while the collected value is non-null. Its dismiss callback is built from the context, view
 * model and announcement, and the two-button row hands that same callback to TextClickHandler,
 * which passes it a link or null.
 */
package app.announcement

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.chapter.VideoActionLambda
import app.flow.DispatchLambda
import app.launch.LaunchViewModel
import app.model.Announcement2
import app.calreria.ClickActionHandler
import app.theme3.Colors2
import app.ui.component.NegativeButton
import app.ui.component.PositiveButton
import app.ui.text.EmptyTextLayoutAction
import app.ui.text.StyledTextComposable as LinkText
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.video.ui.ValueCallbackAction
import org.koin.androidx.compose.koinViewModel

/**
 * 公告对话框组件
 */
object AnnouncementComponents {
    
    /**
     * 公告对话框
     */
    @Composable
    fun AnnouncementDialog(
        announcement: Announcement2,
        onDismiss: (String?) -> Unit
    ) {
        // The wrapper is remembered with onDismiss as the key, so it is rebuilt only when a
        // different callback is passed; the value it receives is cast to String? before reaching
        // onDismiss.
        Dialog(onDismissRequest = remember(onDismiss) { ValueCallbackAction({ onDismiss(it as String?) }, 23) }) {
            // The dialog is fixed at 308 by 460 dp with 10 dp padding, so the image, text and
            // buttons must share the remaining 288 by 440 dp; the weighted text area absorbs
            // whatever height is left.
            Column(
                modifier = Modifier
                    .size(308.dp, 460.dp)
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Remembered so the text's scroll position survives recomposition while the dialog
                // stays open.
                val scrollState = rememberScrollState()
                val context = LocalContext.current
                
                // 顶部图片
                val imageState = LocalImageState.current
                // With the default state imageRes is null and no image is drawn; when set, the
                // width of 288 dp and the ratio 3.08 give a height of about 93.5 dp, cropped to
                // fit.
                if (imageState.imageRes != null) {
                    Image(
                        painter = painterResource(imageState.imageRes!!),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(imageState.aspectRatio),
                        contentScale = ContentScale.Crop
                    )
                }

                // 中间的文本内容
                LinkText(
                    announcement.content,
                    Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 16.dp),
                    LocalTextStyle.current,
                    false,
                    1,
                    Int.MAX_VALUE,
                    EmptyTextLayoutAction,
                    ClickActionHandler(context, 22),
                    Color.Unspecified,
                    TextOverflow.Clip,
                    SpanStyle(
                        color = Color(Colors2.primaryColor.toULong()),
                        textDecoration = TextDecoration.Underline
                    )
                )

                // 底部按钮
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Null titles become empty strings, so a missing title and a blank one both
                    // count as no button.
                    val buttonA = announcement.buttonTitleA ?: ""
                    val buttonB = announcement.buttonTitleB ?: ""

                    when {
                        // Both titles present: B goes on the left as the negative button and A on
                        // the right as the positive one, each weighted 1 so they split the width
                        // left after the spacer.
                        buttonA.isNotEmpty() && buttonB.isNotEmpty() -> {
                            // 两个按钮
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Kind 0 makes TextClickHandler report buttonLinkB.
                                NegativeButton(
                                    modifier = Modifier.weight(1f),
                                    title = buttonB,
                                    onClick = TextClickHandler(announcement, onDismiss, 0)
                                )
                                // Inside a Row this square spacer acts as an 8 dp horizontal gap
                                // between the buttons.
                                Spacer(modifier = Modifier.size(8.dp))
                                // Kind 1 makes TextClickHandler report buttonLinkA.
                                PositiveButton(
                                    modifier = Modifier.weight(1f),
                                    title = buttonA,
                                    onClick = TextClickHandler(announcement, onDismiss, 1)
                                )
                            }
                        }
                        // Reached only when exactly one title is non-empty; the label prefers A
                        // and falls back to B, and the click handler is given buttonA together
                        // with the announcement and onDismiss.
                        buttonA.isNotEmpty() || buttonB.isNotEmpty() -> {
                            // 单个按钮
                            val buttonText = if (buttonA.isNotEmpty()) buttonA else buttonB
                            PositiveButton(
                                modifier = Modifier.fillMaxWidth(),
                                title = buttonText,
                                onClick = DispatchLambda(buttonA, announcement, onDismiss, 13)
                            )
                        }
                        else -> {
                            // 默认按钮
                            PositiveButton(
                                modifier = Modifier.fillMaxWidth(),
                                title = "我知道了",
                                onClick = remember(onDismiss) { ValueCallbackAction({ onDismiss(it as String?) }, 24) }
                            )
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 收集当前公告，存在时显示公告对话框
     */
    @Composable
    fun Announcements() {
        // The view model is obtained from Koin, so repeated recompositions get the same instance
        // rather than a new one.
        val launchViewModel: LaunchViewModel = koinViewModel()
        // The initial null means no dialog is shown until the flow emits its first value.
        val announcement = launchViewModel.visibleAnnouncements.collectAsState(initial = null).value
        // When the flow emits null, the dialog leaves composition and closes.
        if (announcement != null) {
            // The dismiss callback is a bound reference to invoke on a VideoActionLambda built
            // from the context, view model and announcement.
            AnnouncementDialog(
                announcement = announcement,
                onDismiss = VideoActionLambda(LocalContext.current, launchViewModel, announcement, 24)::invoke
            )
        }
    }
    
    // CompositionLocal for image state
    val LocalImageState = staticCompositionLocalOf(DefaultImageState.DEFAULT)
}
