package pion.tech.calculator.framework.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One message of a chat: content is its text, sender is "user" (a question) or "model" (an
 * answer), imgPath is the URI string of the image sent with a question, or null. idChat is the
 * chat's chatId; ChatDao.delete deletes them with their chat. id is generated on insert, so it gives
 * the order the messages were written in.
 */
@Entity(
    tableName = "messages",
    indices = [Index(value = ["idChat"])],
)
data class MessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val idChat: Long,
    val content: String,
    val imgPath: String?,
    val sender: String,
)
