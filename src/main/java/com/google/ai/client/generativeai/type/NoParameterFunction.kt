/*
 * Declares a callable function with no arguments, whose result is just the wrapped suspend
 * function's JSON.
 */
package com.google.ai.client.generativeai.type

import org.json.JSONObject

public class NoParameterFunction(
  name: String,
  description: String,
  public val function: suspend () -> JSONObject,
) : FunctionDeclaration(name, description) {

  /**
   * The incoming call is ignored, since there are no arguments to read.
   */
  public override suspend fun execute(call: FunctionCallPart): JSONObject = function()

  public suspend fun execute(): JSONObject = function()

  override fun getParameters(): List<Schema<Any>> = emptyList()
}
