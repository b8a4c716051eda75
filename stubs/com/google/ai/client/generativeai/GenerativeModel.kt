// Stand-in for the Gemini Android client (com.google.ai.client.generativeai.GenerativeModel and
// Chat). The Gemini service cannot be reached from this build, so this is a plain local stand-in:
// a chat keeps its history as the real one does, and each reply is made from what it was sent,
// namely the question and how many images came with it in the user turns since the model last
// spoke. When the question holds a plain arithmetic expression (numbers, + - * / × ÷ ^ and
// parentheses) the reply also gives its value, worked out by the app's own engine (Calculator). A
// reply comes after a short wait (600 ms), as one from a service over the network would. Only the
// members this app calls are here.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.ImagePart
import com.google.ai.client.generativeai.type.TextPart
import com.google.ai.client.generativeai.type.content
import kotlinx.coroutines.delay
import pion.tech.calculator.util.calculator.Calculator

/** apiKey is kept but not checked: there is no service to check it against. */
class GenerativeModel(val modelName: String, val apiKey: String) {

    /** A chat that goes on from history (a copy is taken, so later changes to it are not seen). */
    fun startChat(history: List<Content> = emptyList()): Chat = Chat(this, history)

    /** The model turn answering prompt, given the turns before it. */
    internal fun reply(history: List<Content>, prompt: Content): Content {
        // The user's turns since the model last spoke, the prompt included.
        val pending = history.takeLastWhile { it.role != "model" } + prompt
        val promptText = prompt.texts()
        val question = promptText.ifEmpty { pending.joinToString(" ") { it.texts() }.trim() }
        val images = pending.sumOf { turn -> turn.parts.count { it is ImagePart } }
        return content("model") { text(StandInAnswer.compose(modelName, question, images)) }
    }

    private fun Content.texts(): String =
        parts.filterIsInstance<TextPart>().joinToString(" ") { it.text }.trim()
}

/** A conversation with the model. history holds every turn so far, oldest first. */
class Chat internal constructor(private val model: GenerativeModel, history: List<Content>) {
    private val turns = history.toMutableList()

    val history: List<Content>
        get() = synchronized(turns) { turns.toList() }

    /**
     * Sends prompt as the next user turn; the user turn and the model's reply join the history.
     * The reply takes REPLY_DELAY_MS, as an answer from a service over the network takes a while.
     */
    suspend fun sendMessage(prompt: Content): Content {
        delay(REPLY_DELAY_MS)
        return synchronized(turns) {
            val answer = model.reply(turns, prompt)
            turns += prompt
            turns += answer
            answer
        }
    }

    private companion object {
        const val REPLY_DELAY_MS = 600L
    }
}

/** Writes the stand-in's reply text. */
internal object StandInAnswer {

    fun compose(modelName: String, question: String, images: Int): String {
        val asked = buildString {
            append("You asked: \"").append(question).append('"')
            when (images) {
                0 -> Unit
                1 -> append(", with 1 image")
                else -> append(", with ").append(images).append(" images")
            }
            append('.')
        }
        val worked = Arithmetic.find(question)
        val body = if (worked != null) {
            "${worked.first} = ${worked.second}"
        } else {
            "This build has no connection to $modelName, so no worked answer can be given" +
                if (images > 0) " and the image was not read." else "."
        }
        return "$asked\n$body"
    }
}

/** Finds a plain arithmetic expression in a question and works it out. */
internal object Arithmetic {
    private val candidate = Regex("[0-9.,()+\\-*/×÷^ ]+")
    private const val OPERATORS = "+-*/×÷^"

    /** The longest expression in text that can be worked out, and its value; null if none. */
    fun find(text: String): Pair<String, String>? =
        candidate.findAll(text)
            .map { it.value.trim().trimEnd('.') }
            .filter { expr ->
                expr.any(Char::isDigit) && expr.drop(1).any { it in OPERATORS } && ',' !in expr
            }
            .sortedByDescending { it.length }
            .firstNotNullOfOrNull { expr -> evaluate(expr)?.let { expr to it } }

    /** The value of expr as plain text, worked out by the app's own engine; null when it has none. */
    fun evaluate(expr: String): String? = Calculator.calculateInMainThread(expr, PRECISION).ifEmpty { null }

    private const val PRECISION = 10
}
