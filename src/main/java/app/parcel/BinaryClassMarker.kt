package app.parcel

/**
 * A binary-retained class target marker.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
internal annotation class BinaryClassMarker
