/*
 * Shared colours, a text style, the pallet icon, a standard primary button, and the confirmation
 * dialog for discarding the scanned pallets.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewInAr
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zallenex.wms.R

val Secondary = Color(0xFF5E35B1)
val BorderTertiary = Color(0xFFE0E0E0)
val TextAppearanceTextB20 = TextStyle(fontSize = 14.sp)
val PalletIcon: ImageVector = Icons.Filled.ViewInAr

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The caller's modifier comes first, then a fixed 52 dp height and 14 dp rounded corners are
    // added.
    Button(onClick = onClick, modifier = modifier.height(52.dp), enabled = enabled, shape = RoundedCornerShape(14.dp)) {
        Text(text)
    }
}

/** Asks whether to discard the scanned pallets. */
@Composable
fun DiscardPlacementDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The dialog does not close itself. Cancel, back and tapping outside all call onDismiss, and
    // the caller must hide the dialog in both callbacks.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.placement_clear)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.placement_clear_title)) },
        text = { Text(stringResource(R.string.placement_clear_message)) },
    )
}
