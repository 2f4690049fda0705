/*
 * Both public functions forward to private functions that always throw
 * UnsupportedOperationException, so every call fails.
 */
package app.stubs

fun useRestrictedFirst(b: Any?) {
    restrictedFirst(b)
}

fun useRestrictedSecond(b: Any?) {
    restrictedSecond(b)
}

private fun restrictedFirst(b: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}

private fun restrictedSecond(b: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}
