package data

/**
 * Outcome of a reward claim: whether it succeeded and what it gave.
 */
data class RewardResult<T>(val success: Boolean, val data: T? = null)
