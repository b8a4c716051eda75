// Stand-in for the message types of the Gemini Android client (com.google.ai.client.generativeai.type):
// Content, Part, TextPart, ImagePart and the content(role) { text(...); image(...) } builder. Only
// the members this app calls are here. They hold what they are given; nothing is sent anywhere.
package com.google.ai.client.generativeai.type

import android.graphics.Bitmap

/** One turn of a conversation: who spoke ("user" or "model") and what it is made of. */
class Content(val role: String? = "user", val parts: List<Part>) {

    /** Collects the parts of one turn, in the order they are added. */
    class Builder {
        var role: String? = "user"
        private val parts = mutableListOf<Part>()

        fun text(text: String) {
            parts += TextPart(text)
        }

        fun image(image: Bitmap) {
            parts += ImagePart(image)
        }

        fun build(): Content = Content(role, parts.toList())
    }
}

/** Builds a turn for role from the parts added in init. */
fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content {
    val builder = Content.Builder()
    builder.role = role
    builder.init()
    return builder.build()
}

/** A piece of a turn. */
interface Part

class TextPart(val text: String) : Part

class ImagePart(val image: Bitmap) : Part
