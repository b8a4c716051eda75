package pion.tech.calculator.framework.di;

import android.content.Context;

import androidx.room.Room;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import pion.tech.calculator.framework.database.AppDatabase;
import pion.tech.calculator.framework.database.daointerface.ChatDao;
import pion.tech.calculator.framework.database.daointerface.MessageDao;

/**
 * The AI screen's chat history database, one for the whole app, and its two DAOs.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class RoomModule {
  private static final String DATABASE_NAME = "calculator.db";

  private RoomModule() {
  }

  @Provides
  @Singleton
  static AppDatabase provideAppDatabase(@ApplicationContext Context context) {
    return Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME).build();
  }

  /**
   * A DAO holds no state of its own, so it is shared like the database it comes from.
   */
  @Provides
  @Singleton
  static ChatDao provideChatDao(AppDatabase appDatabase) {
    return appDatabase.chatDao();
  }

  @Provides
  @Singleton
  static MessageDao provideMessageDao(AppDatabase appDatabase) {
    return appDatabase.messageDao();
  }
}
