package ui.cache

/**
 * Annotation that can be used to specify a caching scheme.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Cached(val cache: CacheType = CacheType.HASH_MAP)
