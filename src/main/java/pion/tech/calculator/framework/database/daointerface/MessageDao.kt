package pion.tech.calculator.framework.database.daointerface

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pion.tech.calculator.framework.database.entities.ChatEntity
import pion.tech.calculator.framework.database.entities.MessageEntity

@Dao
abstract class MessageDao {
    /**
     * Adds a message to chat idChat. A message needs its chat (the foreign key), and the AI screen
     * can still hold a chat the history screen has deleted; in that case the chat is put back
     * first, under the same chatId, titled with this message.
     */
    @Transaction
    open suspend fun insert(message: MessageEntity) {
        insertChatIfMissing(
            ChatEntity(chatId = message.idChat, title = message.content, time = System.currentTimeMillis())
        )
        insertMessage(message)
    }

    /** Adds the chat unless one with its chatId exists already. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertChatIfMissing(chat: ChatEntity): Long

    @Insert
    abstract suspend fun insertMessage(message: MessageEntity): Long

    /** Every message of every chat, in the order they were written. */
    @Query("SELECT * FROM messages ORDER BY id ASC")
    abstract fun getAllMessage(): LiveData<List<MessageEntity>>

    /** The messages of chat chatId, in the order they were written. */
    @Query("SELECT * FROM messages WHERE idChat = :chatId ORDER BY id ASC")
    abstract fun getAllMessageByChatId(chatId: Long): LiveData<List<MessageEntity>>
}
