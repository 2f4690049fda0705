package startup

/**
 * Marks a function that the Application runs once at start.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class Init
