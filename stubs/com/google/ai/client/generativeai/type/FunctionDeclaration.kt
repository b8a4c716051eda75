// Stand-in for the function-calling types of the Gemini Android client
// (com.google.ai.client.generativeai.type): FunctionDeclaration, Schema, FunctionCallPart and
// FunctionCallPart.getArgOrThrow, as far as the NoParameterFunction ... FourParameterFunction files
// in src/main/java/com/google/ai/client/generativeai/type use them. Nothing in the app calls a
// function declaration; these give those files what they need, with plain working behaviour.
package com.google.ai.client.generativeai.type

import org.json.JSONObject

/** A function the model may ask the app to run: its name, what it does, its parameters. */
abstract class FunctionDeclaration(val name: String, val description: String) {
    abstract fun getParameters(): List<Schema<*>>

    abstract suspend fun execute(call: FunctionCallPart): JSONObject
}

/**
 * One named parameter of a function. decode turns the argument's text into a value of T, or gives
 * null when the text is not a valid value.
 */
class Schema<T>(
    val name: String,
    val description: String,
    private val decode: (String) -> T?,
) {
    fun fromString(value: String?): T? = value?.let(decode)
}

/** The model's request to run the function called name, with its arguments as text by name. */
class FunctionCallPart(val name: String, val args: Map<String, String?>) : Part

/**
 * The argument for param, decoded. Throws when the call has no argument of that name, or when the
 * argument is not a valid value for param.
 */
fun <T> FunctionCallPart.getArgOrThrow(param: Schema<T>): T {
    val raw = args[param.name]
        ?: throw RuntimeException("Missing argument for parameter \"${param.name}\" of $name")
    return param.fromString(raw)
        ?: throw RuntimeException("Invalid argument for parameter \"${param.name}\" of $name: $raw")
}
