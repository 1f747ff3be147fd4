/*
 * Shared brand colours and the icon used on the site screens; ChoiceBanner takes its tint and
 * value colour from Primary.
 */
package com.zallenex.wms.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

val Primary = Color(0xFF1565C0)
val AccentColor = Color(0xFF00897B)

/** The icon of the site screens. */
val SiteIcon: ImageVector = Icons.Filled.LocationOn
