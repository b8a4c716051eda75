/*
 * Holds one chat message: its id, sender category, text and optional image path.
 */
package pion.tech.calculator.framework.presentation.aicalculator.model

data class ChatModel(
    val id: Int,
    val category: String,
    val content: String,
    val imagePath: String? = null
)
