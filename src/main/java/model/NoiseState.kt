package model

/**
 * The white-noise screen's state; WhiteNoiseActivity only creates it.
 */
class NoiseState
