/*
 * Renders deposit receiving details inside a ConstraintLayout supplied by the caller. It can show
 * a four-row block of bank fields, a single crypto address row, or both, and every value has an
 * icon that copies it to the clipboard. The values come from the view model's result flow and are
 * treated as empty strings until data arrives. All elements are placed with references created on
 * the shared scope. The scope's helper hash is compared before and after the content is declared,
 * so the owner is told through onLayoutChanged when the layout helpers change.
 */
package app.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import ui.gamescreen.GameScreenThemeData

/**
 * Implements a composable function type, so an instance can be passed wherever a content lambda is
 * expected. It must be invoked inside the composition of the layout that owns layoutScope, because
 * every constrainAs call registers against that scope.
 */
class BankAccountContent(
    private val layoutScope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val viewModel: DepositViewModel,
    private val showBankAccount: Boolean,
    private val palette: GameScreenThemeData,
    private val showCryptoAddress: Boolean
) : @Composable () -> Unit {

    /**
     * Composable: the body reads composition locals and collects a flow, so it has to run inside
     * composition.
     */
    @Composable
    override fun invoke() {
        with(layoutScope) {

            // The hash is read before reset, so startHashCode holds whatever the previous
            // composition left behind. That makes it the baseline for the comparison at the end.
            val scope = layoutScope
            val startHashCode = scope.helpersHashCode
            // Clears the helpers and references from the previous pass so that createRefs and
            // createEndBarrier below start from a fresh state. Without it, the references would
            // keep accumulating on every recomposition.
            scope.reset()
            val clipboardManager = LocalClipboardManager.current
            val context = LocalContext.current
            // The flow is collected only while the lifecycle is at least started. The initial null
            // means every field below falls back to an empty string until the first emission, and
            // the copy icons then copy empty text.
            val channelDetail = viewModel.resultFlow
                .collectAsStateWithLifecycle(initialValue = null)
                .value

            // The barrier created in this branch is a layout helper, so toggling showBankAccount
            // between compositions changes the scope's helper hash and triggers onLayoutChanged.
            if (showBankAccount) {
                // Destructuring nine references works because the reference holder exposes
                // component functions for each position. The order here has to match the names
                // used in the constrainAs blocks below.
                val (header, bankLabel, branchLabel, accountLabel, nameLabel, bankValue, branchValue, accountValue, nameValue) = createRefs()
                val (copyBankIcon, copyBranchIcon, copyAccountIcon, copyNameIcon) = createRefs()
                // Values start after the widest of the four labels
                val labelsEnd = createEndBarrier(bankLabel, branchLabel, accountLabel, nameLabel)
                // The same null-safe fallback is used for all four fields. A missing
                // channelDetail, missing data or missing field each yield an empty string, so the
                // text and clipboard calls never receive null.
                val bankName = channelDetail?.data?.receiptBank ?: ""
                val branchName = channelDetail?.data?.branchName ?: ""
                val receiptAccount = channelDetail?.data?.receiptAccount ?: ""
                val accountName = channelDetail?.data?.receiptName ?: ""

                // The header is pinned to the parent's top-left corner. Each label then hangs 8dp
                // below the one above it, forming a vertical stack that fixes the row positions.
                Text(
                    modifier = Modifier.constrainAs(header) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight(400)),
                    text = "\u5e33\u6236\u8cc7\u8a0a"
                )
                Text(
                    modifier = Modifier.constrainAs(bankLabel) {
                        top.linkTo(header.bottom, 8.dp)
                        start.linkTo(parent.start)
                    },
                    text = "\u9280\u884c\u540d\u7a31",
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400))
                )
                Text(
                    modifier = Modifier.constrainAs(branchLabel) {
                        top.linkTo(bankLabel.bottom, 8.dp)
                        start.linkTo(parent.start)
                    },
                    text = "\u9280\u884c\u652f\u884c",
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400))
                )
                Text(
                    modifier = Modifier.constrainAs(accountLabel) {
                        top.linkTo(branchLabel.bottom, 8.dp)
                        start.linkTo(parent.start)
                    },
                    text = "\u9280\u884c\u5e33\u6236",
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400))
                )
                Text(
                    modifier = Modifier.constrainAs(nameLabel) {
                        top.linkTo(accountLabel.bottom, 8.dp)
                        start.linkTo(parent.start)
                    },
                    text = "\u540d\u7a31",
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400))
                )
                // Each value row spans from 8dp past the label barrier to 8dp before its copy
                // icon, and is centred vertically on its label by linking both top and bottom.
                // With fillToConstraints and a single line, a long value is ellipsized on screen
                // while the icon still copies the full string.
                Text(
                    modifier = Modifier.constrainAs(bankValue) {
                        start.linkTo(labelsEnd, 8.dp)
                        end.linkTo(copyBankIcon.start, 8.dp)
                        top.linkTo(bankLabel.top)
                        bottom.linkTo(bankLabel.bottom)
                        width = Dimension.fillToConstraints
                    },
                    text = bankName,
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    maxLines = 1,
                    text = branchName,
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400)),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.constrainAs(branchValue) {
                        start.linkTo(labelsEnd, 8.dp)
                        end.linkTo(copyBranchIcon.start, 8.dp)
                        top.linkTo(branchLabel.top)
                        bottom.linkTo(branchLabel.bottom)
                        width = Dimension.fillToConstraints
                    }
                )
                Text(
                    modifier = Modifier.constrainAs(accountValue) {
                        start.linkTo(labelsEnd, 8.dp)
                        end.linkTo(copyAccountIcon.start, 8.dp)
                        top.linkTo(accountLabel.top)
                        bottom.linkTo(accountLabel.bottom)
                        width = Dimension.fillToConstraints
                    },
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400)),
                    text = receiptAccount,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    maxLines = 1,
                    text = accountName,
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400)),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.constrainAs(nameValue) {
                        start.linkTo(labelsEnd, 8.dp)
                        end.linkTo(copyNameIcon.start, 8.dp)
                        top.linkTo(nameLabel.top)
                        bottom.linkTo(nameLabel.bottom)
                        width = Dimension.fillToConstraints
                    }
                )
                // Modifier order matters here. The size of 16dp fixes the clickable target, and
                // the padding applied after the clickable shrinks only the drawn icon, leaving a
                // 12dp glyph (16 − 2 × 2) inside a 16dp touch area.
                Icon(
                    modifier = Modifier.constrainAs(copyBankIcon) {
                        end.linkTo(parent.end)
                        top.linkTo(bankLabel.top)
                        bottom.linkTo(bankLabel.bottom)
                    }.size(16.dp).clickable { clipboardManager.setText(AnnotatedString(bankName)) }.padding(2.dp),
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = "copyBankName",
                    tint = palette.copyIconTint
                )
                // The click lambda captures branchName from this composition. After recomposition,
                // a tap copies the newest value because the modifier is rebuilt with the new
                // capture.
                Icon(
                    modifier = Modifier
                        .constrainAs(copyBranchIcon) {
                            end.linkTo(parent.end)
                            top.linkTo(branchLabel.top)
                            bottom.linkTo(branchLabel.bottom)
                        }
                        .size(16.dp)
                        .clickable { clipboardManager.setText(AnnotatedString(branchName)) }
                        .padding(2.dp),
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = "copyBranchName",
                    tint = palette.copyIconTint
                )
                Icon(
                    modifier = Modifier.constrainAs(copyAccountIcon) {
                        end.linkTo(parent.end)
                        top.linkTo(accountLabel.top)
                        bottom.linkTo(accountLabel.bottom)
                    }.size(16.dp).clickable {
                        clipboardManager.setText(AnnotatedString(receiptAccount))
                    }.padding(2.dp),
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = "copyAccount",
                    tint = palette.copyIconTint
                )
                Icon(
                    modifier = Modifier.constrainAs(copyNameIcon) {
                        end.linkTo(parent.end)
                        top.linkTo(nameLabel.top)
                        bottom.linkTo(nameLabel.bottom)
                    }.size(16.dp).clickable { clipboardManager.setText(AnnotatedString(accountName)) }.padding(2.dp),
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = "copyName",
                    tint = palette.copyIconTint
                )
            }
            // This row uses its own references. Its label is also pinned to the parent's top-left,
            // so nothing positions it relative to the bank block when both flags are set.
            if (showCryptoAddress) {
                val (addressLabel, addressValue, copyAddressIcon) = createRefs()
                // The address is read from the same receiptAccount field that the bank block shows
                // as the account number.
                val address = channelDetail?.data?.receiptAccount ?: ""

                Text(
                    modifier = Modifier.constrainAs(addressLabel) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    text = "TRC-20\u5730\u5740",
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight(400))
                )
                Text(
                    modifier = Modifier.constrainAs(addressValue) {
                        top.linkTo(addressLabel.top)
                        bottom.linkTo(addressLabel.bottom)
                        // The label has no fixed width, so the address starts 8dp after the
                        // label's own end rather than at a shared barrier. It fills the space up
                        // to 8dp before the copy icon.
                        start.linkTo(addressLabel.end, 8.dp)
                        end.linkTo(copyAddressIcon.start, 8.dp)
                        width = Dimension.fillToConstraints
                    },
                    text = address,
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // This icon is centred on the address value instead of on the label. Both sit on
                // the same row, so the result matches the bank rows.
                Icon(
                    modifier = Modifier
                        .constrainAs(copyAddressIcon) {
                            top.linkTo(addressValue.top)
                            bottom.linkTo(addressValue.bottom)
                            end.linkTo(parent.end)
                        }
                        .size(16.dp)
                        .clickable { clipboardManager.setText(AnnotatedString(address)) }
                        .padding(2.dp),
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = "copyAddress"
                )
            }
            // After all constraints and helpers have been declared, the hash reflects this
            // composition's helpers. Comparing it with the value captured before reset shows
            // whether the helper set differs from the previous pass.
            val endHashCode = scope.helpersHashCode
            if (endHashCode != startHashCode) {
                // The callback is fired only on a change, so recompositions that only update text
                // do not repeatedly ask the owner to re-measure.
                onLayoutChanged.invoke()
            }
        }
    }
}
