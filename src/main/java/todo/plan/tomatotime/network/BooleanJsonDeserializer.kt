/*
 * Gson adapter that turns a JSON null or primitive into a Kotlin Boolean, so loose server flags
 * parse instead of failing.
 */
package todo.plan.tomatotime.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a Boolean the server may send as true/false, 0/1 or as text of either.
 */
class BooleanJsonDeserializer : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        // A JSON null reads as false rather than null.
        if (json.isJsonNull) return false
        // Throws IllegalStateException for an array or object.
        val value = json.asJsonPrimitive
        return when {
            value.isBoolean -> value.asBoolean
            // asInt truncates, so 0.5 reads as 0 and gives false.
            value.isNumber -> value.asInt != 0
            else -> value.asString.let { it.equals("true", true) || (it.toIntOrNull() ?: 0) != 0 }
        }
    }
}
