/*
 * Marks a class with an annotation stored in compiled output but invisible to reflection.
 */
package parcelize

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryClassAnnotation
