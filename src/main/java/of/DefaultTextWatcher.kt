/*
 * Base TextWatcher with empty callbacks, so a subclass overrides only the text-change event it
 * uses, such as afterTextChanged.
 */
package of

import android.text.Editable
import android.text.TextWatcher

abstract class DefaultTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
