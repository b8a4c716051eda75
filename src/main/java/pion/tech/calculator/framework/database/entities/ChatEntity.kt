package pion.tech.calculator.framework.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One AI chat. title and time are those of its latest message, so the history list shows each
 * chat by what was said last. chatId is generated on insert (leave it 0 for a new chat).
 */
@Entity(tableName = "chats")
data class ChatEntity(
    @PrimaryKey(autoGenerate = true)
    val chatId: Long = 0,
    val title: String,
    val time: Long,
)
