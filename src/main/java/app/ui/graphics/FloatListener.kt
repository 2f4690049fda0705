package app.ui.graphics

/**
 * Callback that receives a float value.
 */
fun interface FloatListener {
    /**
     * @param newValue The new float value
     */
    fun onValueChanged(newValue: Float)
}
