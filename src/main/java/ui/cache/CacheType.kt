package ui.cache

/**
 * Identifies the cache type.
 *
 * By default, the hash map cache is used.
 */
enum class CacheType {
    SPARSE_ARRAY, HASH_MAP, NO_CACHE;

    companion object {
        /**
         * Kept in step with the default of the Cached annotation, which names HASH_MAP directly
         * rather than reading this value.
         */
        private val DEFAULT_CACHE = HASH_MAP

        fun getDefaultCache() = DEFAULT_CACHE
    }
}
