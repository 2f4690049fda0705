package app.optin

import kotlin.reflect.KClass

/**
 * ### ⚠️ Deprecation Notice ⚠️
 *
 * This annotation has been replaced by the `OptIn` annotation from the `androidx.annotation` package.
 *
 * You can make migration to the corresponding `OptIn` annotation from `androidx.annotation` package
 * automatically via Replace with 'androidx.annotation.OptIn' quick-fix in IDE.
 */
@Deprecated(
    "This annotation has been replaced by `@OptIn`",
    replaceWith = ReplaceWith(
        "OptIn",
        "androidx.annotation.OptIn"
    )
)
/**
 * Binary retention keeps the opt-in visible to tooling reading compiled code; the targets let the
 * opt-in be scoped from a single local variable up to a whole file.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FILE,
    AnnotationTarget.TYPEALIAS
)
annotation class OptIn(
    /**
     * The API annotation classes that are marked with [RequiresOptIn].
     */
    vararg val markerClass: KClass<out Annotation>,
)
