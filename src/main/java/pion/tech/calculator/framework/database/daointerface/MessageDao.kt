package pion.tech.calculator.framework.database.daointerface

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import pion.tech.calculator.framework.database.entities.MessageEntity

@Dao
interface MessageDao {
    @Insert
    suspend fun insert(message: MessageEntity): Long

    /** Every message of every chat, in the order they were written. */
    @Query("SELECT * FROM messages ORDER BY id ASC")
    fun getAllMessage(): LiveData<List<MessageEntity>>

    /** The messages of chat chatId, in the order they were written. */
    @Query("SELECT * FROM messages WHERE idChat = :chatId ORDER BY id ASC")
    fun getAllMessageByChatId(chatId: Long): LiveData<List<MessageEntity>>
}
