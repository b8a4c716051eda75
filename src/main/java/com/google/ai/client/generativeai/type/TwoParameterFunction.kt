/*
 * Adapts a two-argument suspend function to a function declaration. The arguments are read by
 * schema from the call in order, then passed positionally, so param1 feeds the first argument.
 */
package com.google.ai.client.generativeai.type

import org.json.JSONObject

public class TwoParameterFunction<T, U>(
  name: String,
  description: String,
  public val param1: Schema<T>,
  public val param2: Schema<U>,
  public val function: suspend (T, U) -> JSONObject,
) : FunctionDeclaration(name, description) {

  override suspend fun execute(call: FunctionCallPart): JSONObject {
    val arg1 = call.getArgOrThrow(param1)
    val arg2 = call.getArgOrThrow(param2)
    return function(arg1, arg2)
  }

  public override fun getParameters(): List<Schema<*>> = listOf(param1, param2)
}
