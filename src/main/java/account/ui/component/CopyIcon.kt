package account.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R

/** The small copy mark beside a copyable text (the member's ID). */
@Composable
fun CopyIcon(modifier: Modifier = Modifier) {
    Icon(painterResource(R.drawable.ic_copy), null, modifier.size(16.dp))
}
