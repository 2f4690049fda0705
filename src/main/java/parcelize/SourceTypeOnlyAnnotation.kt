/*
 * Marks a type use with an annotation that is dropped at compilation.
 */
package parcelize

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceTypeOnlyAnnotation
