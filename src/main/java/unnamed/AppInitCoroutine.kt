/*
 * Suspends while the app's site preferences fetch the primary token, returning that result.
 */
package unnamed

import com.zallenex.wms.WmsApplication

suspend fun initializeApp(app: WmsApplication) = app.sitePrefs.fetchPrimaryToken()
