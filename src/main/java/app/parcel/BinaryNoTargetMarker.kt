package app.parcel

/**
 * A binary-retained marker for type usages.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
internal annotation class BinaryNoTargetMarker
