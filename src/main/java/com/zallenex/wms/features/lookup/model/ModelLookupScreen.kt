/*
 * Renders a warehouse screen that looks up where a model number is stored and lists every matching
 * location. ModelLookupScreen builds the inventory API, repository and factory, obtains
 * ModelLookupViewModel and redraws whenever its uiState changes. Text typed or scanned into the
 * field is kept locally and only reaches the view model through onModelScanned when the Done
 * action fires. The view model supplies the message, loading flag, searched model, alpha location
 * and location list. The reset card clears the local text and the view model, then calls
 * scrollToStart, which first composition also calls, to bring the list back to the top and focus
 * the field.
 */
package com.zallenex.wms.features.lookup.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import unnamed.ApiClient
import unnamed.WmsInventoryApi
import com.zallenex.wms.features.lookup.model.data.dto.ModelLookupLocationDto
import com.zallenex.wms.ui.components.EmptyState
import com.zallenex.wms.ui.components.MessageBanner
import com.zallenex.wms.ui.components.ScreenHeader
import com.zallenex.wms.ui.theme.AccentColor
import kotlinx.coroutines.launch

@Composable
fun ModelLookupScreen() {
    // The cast throws ClassCastException if the application class is not WmsApplication; it is
    // needed for the session passed to the factory.
    val app = LocalContext.current.applicationContext as WmsApplication

    // A new service, repository and factory are built on each recomposition, but viewModel only
    // uses the factory when no instance exists yet for the current owner, so later ones go unused.
    val api = ApiClient.getService().create(WmsInventoryApi::class.java)
    val repository = ModelLookupRepository(api)
    val factory = ModelLookupViewModelFactory(repository, app.session)
    val model: ModelLookupViewModel = viewModel(factory = factory)

    // Each new uiState emission recomposes the screen; the ui fields below are read from this
    // snapshot.
    val uiState by model.uiState.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The field text lives here, not in the view model, and plain remember does not keep it across
    // a configuration change.
    var modelText by remember { mutableStateOf("") }

    // Keyed on Unit, this runs once when the screen enters composition, so the field has focus as
    // soon as it is shown.
    LaunchedEffect(Unit) {
        scrollToStart(listState, focusRequester)
    }

    // The text is cleared and the view model reset at once; scrolling and focus need a coroutine
    // because scrollToItem suspends.
    val onClearSearch: () -> Unit = {
        modelText = ""
        model.reset()
        scope.launch {
            scrollToStart(listState, focusRequester)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // weight(1f) lets the list take the height left over, so the reset row below stays pinned
        // at the bottom.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            state = listState
        ) {
            // The header, field, banner and summary share one item at index 0, which is what
            // scrollToStart scrolls back to.
            item {
                Spacer(Modifier.height(16.dp))
                ScreenHeader(
                    stringResource(R.string.model_lookup_title),
                    stringResource(R.string.model_lookup_subtitle),
                    Icons.Filled.Search,
                    AccentColor
                )
                Spacer(Modifier.height(20.dp))

                // Input is uppercased on every change, so typing "ab12" stores "AB12". The
                // Password keyboard type is paired with VisualTransformation.None, so characters
                // stay readable. On Done the current text goes to onModelScanned and focus is
                // requested again for the next entry.
                OutlinedTextField(
                    value = modelText,
                    onValueChange = { modelText = it.uppercase() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    label = { Text(stringResource(R.string.model_lookup_model)) },
                    leadingIcon = {
                        Icon(Icons.Filled.Search, contentDescription = null)
                    },
                    trailingIcon = {
                        if (modelText.isNotEmpty()) {
                            // This clears only the local text; unlike the reset card it leaves the
                            // view model's results and message in place.
                            IconButton(onClick = { modelText = "" }) {
                                Icon(
                                    Icons.Filled.Close,
                                    contentDescription = stringResource(R.string.cd_clear_search)
                                )
                            }
                        }
                    },
                    visualTransformation = VisualTransformation.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            model.onModelScanned(modelText)
                            focusRequester.requestFocus()
                        }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp)
                )

                Spacer(Modifier.height(8.dp))
                MessageBanner(uiState.message)

                if (uiState.isLoading) {
                    Spacer(Modifier.height(8.dp))
                    // Shown only while uiState.isLoading is true; clipping with a 50 percent
                    // radius rounds the ends.
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(50))
                    )
                }

                // The searched line and alpha location appear only once the view model holds a
                // model number; the alpha location is never shown without it.
                uiState.modelNumber?.let {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        stringResource(R.string.model_lookup_searched, it),
                        fontWeight = FontWeight.SemiBold
                    )
                    uiState.alphaLocation?.let { alphaLocation ->
                        Spacer(Modifier.height(2.dp))
                        Text(
                            stringResource(R.string.model_lookup_alpha_location, alphaLocation.uppercase()),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }

                Spacer(Modifier.height(16.dp))

                // Both conditions are needed for the section title and count badge; a list of
                // three locations shows "3" in the badge.
                if (uiState.hasSearched && uiState.locations.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.model_lookup_locations_section),
                            fontWeight = FontWeight.SemiBold
                        )
                        // Pill-shaped badge with the number of locations found
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(AccentColor.copy(alpha = 0.15f))
                                .padding(horizontal = 10.dp, vertical = 3.dp)
                        ) {
                            Text(
                                "${uiState.locations.size}",
                                color = AccentColor,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                }

                // EmptyState shows only before the first search. After a search that returns no
                // locations, neither it nor the section header is drawn.
                if (!uiState.hasSearched) {
                    EmptyState(Icons.Outlined.Info, stringResource(R.string.model_lookup_empty))
                }
            }

            // Each location's key must be unique in the list, since LazyColumn throws on duplicate
            // keys; the keys also let rows keep their state when the list changes.
            items(
                items = uiState.locations,
                key = { it.key }
            ) { location ->
                ModelLocationRow(location)
                Spacer(Modifier.height(10.dp))
            }

            // Trailing space so the last card does not sit flush against the reset row.
            item {
                Spacer(Modifier.height(16.dp))
            }
        }

        // The reset row sits outside the LazyColumn, so it stays visible however far the list is
        // scrolled.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // onClearSearch resets the text, the view model, scroll position and focus in one tap.
            Card(
                onClick = onClearSearch,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(14.dp)
            ) {
                Row(modifier = Modifier.fillMaxSize()) {
                    Text(stringResource(R.string.model_lookup_reset))
                }
            }
        }
    }
}

/**
 * Draws one location as a card: a tinted circular pin icon, the location serial in upper case, and
 * a meta line below.
 */
@Composable
private fun ModelLocationRow(location: ModelLookupLocationDto) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(AccentColor.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.LocationOn,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AccentColor
                )
            }

            Spacer(Modifier.width(10.dp))

            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = location.locationSerial.uppercase(),
                    fontWeight = FontWeight.Bold
                )
                // A null or empty config title is dropped, so no leading separator appears. A
                // title of "Blue" gives "Blue • " followed by the formatted quantity, while no
                // title leaves only the quantity text. The quantity goes through toInt() before
                // formatting.
                val meta = listOfNotNull(
                    location.configTitleFormatted?.takeIf { it.isNotEmpty() },
                    stringResource(R.string.qty_format, location.quantity.toInt())
                ).joinToString(" • ")

                Text(
                    text = meta,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Shared by first composition and clear, here and in the pallet and location lookups. The scroll to
 * item 0 comes first, so the field is composed again before it is focused.
 */
internal suspend fun scrollToStart(listState: LazyListState, focusRequester: FocusRequester) {
    listState.scrollToItem(0)
    // requestFocus throws IllegalStateException if the FocusRequester is not yet attached to a
    // composed node, which is why the scroll to item 0 comes first.
    focusRequester.requestFocus()
}
