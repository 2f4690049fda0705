/*
 * Declares an AssetManager extension whose empty body makes every call a no-op.
 */
package app.ui.view

import android.content.res.AssetManager

fun AssetManager.ensureAssetManager() {
}
