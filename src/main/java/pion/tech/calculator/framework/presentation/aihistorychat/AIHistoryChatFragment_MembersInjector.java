/*
 * Sets the chatDao field of an AIHistoryChatFragment for Dagger. Each time injectMembers runs, the
 * stored provider is asked for a ChatDao, and that value is written through the static
 * injectChatDao.
 */
package pion.tech.calculator.framework.presentation.aihistorychat;

import dagger.MembersInjector;

import javax.inject.Provider;

import pion.tech.calculator.framework.database.daointerface.ChatDao;

public final class AIHistoryChatFragment_MembersInjector implements MembersInjector<AIHistoryChatFragment> {
  private final Provider<ChatDao> chatDaoProvider;

  public AIHistoryChatFragment_MembersInjector(Provider<ChatDao> chatDaoProvider) {
    this.chatDaoProvider = chatDaoProvider;
  }

  public static MembersInjector<AIHistoryChatFragment> create(Provider<ChatDao> chatDaoProvider) {
    return new AIHistoryChatFragment_MembersInjector(chatDaoProvider);
  }

  @Override
  public void injectMembers(AIHistoryChatFragment instance) {
    injectChatDao(instance, chatDaoProvider.get());
  }

  /**
   * This writes the field directly, so the field must be visible from this class.
   */
  public static void injectChatDao(AIHistoryChatFragment instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }
}
