/*
 * Null checks usable as extension calls on any nullable receiver.
 */
package app.ui.view

fun Any?.isNotNull() = this != null

fun Any?.isNull() = this == null
