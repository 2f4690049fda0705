/*
 * True only for a non-null CharSequence of length one or more.
 */
package app.ui.view

fun CharSequence?.isNotNullOrEmpty() = !isNullOrEmpty()
