/*
 * Wraps a suspend function of four typed arguments as a declaration the model can call. execute
 * reads each argument through its schema in param1 to param4 order, and calls the function only
 * after all four lookups return.
 */
package com.google.ai.client.generativeai.type

import org.json.JSONObject

public class FourParameterFunction<T, U, V, W>(
  name: String,
  description: String,
  public val param1: Schema<T>,
  public val param2: Schema<U>,
  public val param3: Schema<V>,
  public val param4: Schema<W>,
  public val function: suspend (T, U, V, W) -> JSONObject,
) : FunctionDeclaration(name, description) {

  override suspend fun execute(call: FunctionCallPart): JSONObject {
    val arg1 = call.getArgOrThrow(param1)
    val arg2 = call.getArgOrThrow(param2)
    val arg3 = call.getArgOrThrow(param3)
    val arg4 = call.getArgOrThrow(param4)
    return function(arg1, arg2, arg3, arg4)
  }

  /**
   * The order here matches the function's argument order.
   */
  public override fun getParameters(): List<Schema<*>> = listOf(param1, param2, param3, param4)
}
