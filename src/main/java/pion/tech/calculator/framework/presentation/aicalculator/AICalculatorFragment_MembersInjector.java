/*
 * Fills the chatDao and messageDao fields of an AICalculatorFragment as a Dagger MembersInjector.
 * The constructor, or create, stores one provider per field. injectMembers asks each provider for
 * a value when injection runs and passes it to the matching static setter.
 */
package pion.tech.calculator.framework.presentation.aicalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

import pion.tech.calculator.framework.database.daointerface.ChatDao;
import pion.tech.calculator.framework.database.daointerface.MessageDao;

public final class AICalculatorFragment_MembersInjector implements MembersInjector<AICalculatorFragment> {
  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public AICalculatorFragment_MembersInjector(Provider<ChatDao> chatDaoProvider,
      Provider<MessageDao> messageDaoProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<AICalculatorFragment> create(Provider<ChatDao> chatDaoProvider,
      Provider<MessageDao> messageDaoProvider) {
    return new AICalculatorFragment_MembersInjector(chatDaoProvider, messageDaoProvider);
  }

  @Override
  public void injectMembers(AICalculatorFragment instance) {
    // The chat DAO is set before the message DAO, and both providers are queried again on every
    // injectMembers call.
    injectChatDao(instance, chatDaoProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
  }

  /**
   * The static setters write straight into the fragment's fields, so those fields cannot be
   * private.
   */
  public static void injectChatDao(AICalculatorFragment instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectMessageDao(AICalculatorFragment instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
