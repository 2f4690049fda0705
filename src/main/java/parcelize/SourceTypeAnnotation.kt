/*
 * Marks a class or property, repeatably, with an annotation dropped at compilation.
 */
package parcelize

@Repeatable
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceTypeAnnotation
