package app.parcel

/**
 * A source-retained marker for properties.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
internal annotation class SourceRetainedMarker
