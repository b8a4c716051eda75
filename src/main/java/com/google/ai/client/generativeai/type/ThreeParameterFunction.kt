/*
 * Wraps a three-argument suspend function as a model-callable declaration. execute pulls arguments
 * by schema in param1, param2, param3 order, and getParameters lists the schemas in that same
 * order.
 */
package com.google.ai.client.generativeai.type

import org.json.JSONObject

public class ThreeParameterFunction<T, U, V>(
  name: String,
  description: String,
  public val param1: Schema<T>,
  public val param2: Schema<U>,
  public val param3: Schema<V>,
  public val function: suspend (T, U, V) -> JSONObject,
) : FunctionDeclaration(name, description) {

  override suspend fun execute(call: FunctionCallPart): JSONObject {
    val arg1 = call.getArgOrThrow(param1)
    val arg2 = call.getArgOrThrow(param2)
    val arg3 = call.getArgOrThrow(param3)
    // This is reached only after all three lookups have returned.
    return function(arg1, arg2, arg3)
  }

  public override fun getParameters(): List<Schema<*>> = listOf(param1, param2, param3)
}
