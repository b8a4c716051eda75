package pion.tech.calculator.framework.database.daointerface

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import pion.tech.calculator.framework.database.entities.ChatEntity

@Dao
abstract class ChatDao {
    /** Adds a chat and returns its new chatId. */
    @Insert
    abstract suspend fun insert(chat: ChatEntity): Long

    /** Rewrites the chat with the same chatId; does nothing when there is none. */
    @Update
    abstract suspend fun update(chat: ChatEntity)

    /** Removes the chat with the same chatId, and with it all its messages. */
    @Transaction
    open suspend fun delete(chat: ChatEntity) {
        deleteMessagesOf(chat.chatId)
        deleteChat(chat)
    }

    @Query("DELETE FROM messages WHERE idChat = :chatId")
    abstract suspend fun deleteMessagesOf(chatId: Long)

    @Delete
    abstract suspend fun deleteChat(chat: ChatEntity)

    /** Every chat, the most recently written first. */
    @Query("SELECT * FROM chats ORDER BY time DESC, chatId DESC")
    abstract fun getAllChat(): LiveData<List<ChatEntity>>
}
