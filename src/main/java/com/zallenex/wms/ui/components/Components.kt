/*
 * Shared stateless composables for the screens: a title header, a placeholder for empty lists, an
 * error-coloured message line, and a banner showing a current choice with an edit button. Every
 * value comes in through parameters. ChoiceBanner does not change the choice itself; it calls
 * onChange and leaves the change to the caller.
 */
package com.zallenex.wms.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zallenex.wms.ui.theme.Primary

/** A screen's title row: icon, title and subtitle. */
@Composable
fun ScreenHeader(title: String, subtitle: String, icon: ImageVector, iconTint: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon is decorative, with a null content description, so screen readers rely on the
        // title and subtitle texts.
        Icon(icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(32.dp))
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** Shown in place of a list that has nothing in it. */
@Composable
fun EmptyState(icon: ImageVector, message: String) {
    Column(
        Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The icon uses the outline colour and is larger than the header icon, so the message text
        // carries the meaning.
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.outline, modifier = Modifier.size(48.dp))
        Spacer(Modifier.width(8.dp))
        Text(message, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A call's outcome message; nothing is shown when there is none. */
@Composable
fun MessageBanner(message: String?) {
    // Null, empty and whitespace-only messages all render nothing, so callers can pass their
    // message state directly.
    if (message.isNullOrBlank()) return
    // The text is always drawn in the error colour, whatever the outcome the message describes.
    Text(
        message,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** A choice made on the screen (a source, a reason): its label and value, and an edit button that changes it. */
@Composable
fun ChoiceBanner(label: String, value: String, valueWeight: FontWeight, changeDescription: String, onChange: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(Primary.copy(alpha = 0.1f), RoundedCornerShape(14.dp)).padding(14.dp, 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all the width left over, which keeps the edit button at the
        // end of the row.
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(value, color = Primary, fontWeight = valueWeight)
        }
        IconButton(onClick = onChange) {
            // changeDescription is the only accessible label for the edit action, since the icon
            // has no text.
            Icon(Icons.Filled.Edit, contentDescription = changeDescription)
        }
    }
}
