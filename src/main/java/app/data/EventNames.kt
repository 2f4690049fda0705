/*
 * Declares analytics event ids and key names as file-private string constants, so only code inside
 * this file can use them.
 */
package app.data

// Analytics event ids
private const val CLICK_EVENT = "CLICK"

private const val GOOD50_EVENT = "GOOD50"

private const val GREAT100_EVENT = "GREAT100"

private const val FINISH_EVENT = "FINISH"

private const val PAGE_EVENT = "PAGE"

private const val SAVE_KEY = "SAVE_KEY"

private const val CANCEL_KEY = "CANCEL_KEY"

private const val DRAG_EVENT = "DRAG"

private const val TRASH_EVENT = "TRASH"

private const val GET_COIN_EVENT = "GET_COIN"

private const val GET_DRESS_UP_EVENT = "GET_DRESS_UP"

private const val ADD_EVENT = "ADD"

private const val WHITE_NOISE_XYS = "WHITE_NOISE_XYS"
