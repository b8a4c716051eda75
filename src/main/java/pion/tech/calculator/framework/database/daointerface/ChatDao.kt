package pion.tech.calculator.framework.database.daointerface

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import pion.tech.calculator.framework.database.entities.ChatEntity

@Dao
interface ChatDao {
    /** Adds a chat and returns its new chatId. */
    @Insert
    suspend fun insert(chat: ChatEntity): Long

    /** Rewrites the chat with the same chatId; does nothing when there is none. */
    @Update
    suspend fun update(chat: ChatEntity)

    /** Removes the chat with the same chatId, and with it all its messages. */
    @Delete
    suspend fun delete(chat: ChatEntity)

    /** Every chat, the most recently written first. */
    @Query("SELECT * FROM chats ORDER BY time DESC, chatId DESC")
    fun getAllChat(): LiveData<List<ChatEntity>>
}
