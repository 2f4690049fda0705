package app.optin

/**
 * ### ⚠️ Deprecation Notice ⚠️
 *
 * This annotation has been replaced by the `RequiresOptIn` annotation from the `androidx.annotation` package.
 *
 * You can make migration to the corresponding `RequiresOptIn` annotation from `androidx.annotation` package
 * automatically via Replace with 'androidx.annotation.RequiresOptIn' quick-fix in IDE.
 */
@Deprecated(
    "This annotation has been replaced by `@RequiresOptIn`",
    replaceWith = ReplaceWith(
        "RequiresOptIn",
        "androidx.annotation.RequiresOptIn"
    )
)
/**
 * Binary retention keeps the marker in compiled classes so usages in other modules can still be
 * checked; it may only be placed on annotation classes, turning them into opt-in markers.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class RequiresOptIn(
    val level: Level = RequiresOptIn.Level.ERROR
) {
    /**
     * The severity level of the API which is covered by the
     * requirement to opt-in or propagate the API further.
     */
    enum class Level {

        /**
         * A warning emitted on usages of the API which is covered by the
         * requirement to opt-in or propagate the API further.
         */
        WARNING,

        /**
         * A compiler error emitted on usages of the API which is covered
         * by the requirement to opt-in, where an opt-in is not present.
         */
        ERROR,
    }
}
