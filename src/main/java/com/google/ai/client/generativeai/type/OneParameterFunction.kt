/*
 * Binds one schema-typed argument to a suspend function. execute looks up that argument in the
 * call and passes it straight through.
 */
package com.google.ai.client.generativeai.type

import org.json.JSONObject

public class OneParameterFunction<T>(
  name: String,
  description: String,
  public val param: Schema<T>,
  public val function: suspend (T) -> JSONObject,
) : FunctionDeclaration(name, description) {

  public override suspend fun execute(call: FunctionCallPart): JSONObject {
    val arg = call.getArgOrThrow(param)
    return function(arg)
  }

  /**
   * A single-element list, so the declaration advertises exactly one parameter.
   */
  override fun getParameters(): List<Schema<T>> = listOf(param)
}
