/*
 * Marks a type use with an annotation stored in compiled output but invisible to reflection.
 */
package parcelize

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryTypeAnnotation
