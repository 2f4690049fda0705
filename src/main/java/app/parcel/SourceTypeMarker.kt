package app.parcel

/**
 * A source-retained marker for type usages.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
internal annotation class SourceTypeMarker
