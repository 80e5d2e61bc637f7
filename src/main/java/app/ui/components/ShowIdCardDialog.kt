/*
 * Shows a fixed-size identity card in a dialog with a cropped background image, a QR code built
 * from the qrcode string, the uid, a button that saves the dialog's view as an image, and a
 * tappable site address. ShowIdCardDialog wraps DialogContent in a Dialog and passes it the
 * current View. DialogContent reads theme assets from LocalAppAssets and the domain from a
 * Koin-supplied AppViewModel. Closing is left to the caller: a dismiss request and the close icon
 * both call onDismiss.
 */
package app.ui.components

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.theme2.LocalSettingScreenTheme as LocalAppAssets
import utils.createQrCodeBitmap
import app.auth.openExternalLink
import utils.saveViewAsImage
import viewmodel.AppViewModel
import app.ui.component.PositiveButton as ActionButton

/**
 * 显示身份卡弹窗
 */
@Composable
fun ShowIdCardDialog(uid: String, qrcode: String, onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // LocalView is read inside the Dialog content, so the view passed on hosts the dialog's
        // composition rather than the screen behind it; it is later handed to saveViewAsImage.
        DialogContent(uid, qrcode, onDismiss, LocalView.current)
    }
}

/**
 * 身份卡弹窗内容：背景图、二维码、用户信息、保存按钮与官网地址
 */
@Composable
internal fun DialogContent(
    uid: String,
    qrcode: String,
    onDismiss: () -> Unit,
    view: View
) {
    // The card is fixed at 290 by 508 dp with 30 dp rounded corners, and the clip also trims the
    // background image and the close button to that shape.
    Box(
        modifier = Modifier
            .size(290.dp, 508.dp)
            .clip(RoundedCornerShape(30.dp))
    ) {
        // The !! makes composition throw if LocalAppAssets has no value; the same assets also
        // supply the save button's style below.
        val assets = LocalAppAssets.current!!
        Image(
            painter = painterResource(assets.idCardBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Padding is applied twice, 16 dp at the bottom before alignment and then 8 dp on every
        // side, so the content sits 24 dp above the card's bottom edge and 8 dp in from each side.
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both children have weight 1f and split the 274 dp row evenly at 137 dp each, so
            // after its 8 dp start padding the square QR image is about 129 dp wide.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 二维码图片只生成一次
                val bitmap = remember { createQrCodeBitmap(qrcode).asImageBitmap() }
                // The white rounded background is drawn behind the bitmap, so any space left by
                // Fit shows white, and the clip rounds the bitmap itself.
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f)
                        .aspectRatio(1f)
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Fit
                )
                Column(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 8.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = "身份卡",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 34.sp,
                            fontWeight = FontWeight.W900,
                            shadow = Shadow(Color.Black, Offset(0f, 2f), 4f)
                        )
                    )
                    Text(
                        text = "用戶 " + uid,
                        style = MaterialTheme.typography.body1.copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W700
                        )
                    )
                    Text(
                        text = "用于找回帐号。建议保存，请勿泄露。",
                        style = MaterialTheme.typography.body1.copy(
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W400
                        )
                    )
                }
            }
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            // Saving runs in a coroutine tied to this composition, so it is cancelled if the
            // dialog leaves composition before it finishes.
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 20.dp, end = 12.dp),
                title = "截圖保存圖片",
                style = assets.saveIdCardButtonStyle,
                onClick = { scope.launch { saveViewAsImage(context, view) } }
            )
            val viewModel = koinViewModel<AppViewModel>()
            val domain = viewModel.siteConfig.value.domain
            Text(
                text = "官網地址：https://" + domain,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { context.openExternalLink("https://" + domain) },
                style = MaterialTheme.typography.caption.copy(color = Color.White)
            )
        }
        // Declared last in the Box so it draws above the other children and takes taps in the
        // top-right corner; it dismisses the same way as the Dialog's onDismissRequest.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
        }
    }
}
