/*
 * Marks a property with an annotation that is dropped at compilation.
 */
package parcelize

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceRetainedAnnotation
