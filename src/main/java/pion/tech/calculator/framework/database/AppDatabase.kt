package pion.tech.calculator.framework.database

import androidx.room.Database
import androidx.room.RoomDatabase
import pion.tech.calculator.framework.database.daointerface.ChatDao
import pion.tech.calculator.framework.database.daointerface.MessageDao
import pion.tech.calculator.framework.database.entities.ChatEntity
import pion.tech.calculator.framework.database.entities.MessageEntity

/** The AI chats and their messages. Built by the DI module as "calculator.db". */
@Database(entities = [ChatEntity::class, MessageEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao

    abstract fun messageDao(): MessageDao
}
