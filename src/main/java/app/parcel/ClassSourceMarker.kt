package app.parcel

/**
 * A repeatable source-retained marker for classes and properties.
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
internal annotation class ClassSourceMarker
